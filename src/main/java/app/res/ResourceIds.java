/*
 * Holds fixed lookup data: int arrays of id values and int constants that give positions inside
 * those arrays. No method computes anything here; a caller takes one array and reads one element
 * at an INDEX_ position, so the two have to be chosen together, because an index means nothing
 * outside the array it counts into. The INDEX_ values are compile-time constants, so their values
 * are copied into calling classes when those are compiled. The arrays are built once when the
 * class is initialized and then shared by every reader. The class is abstract and has only static
 * members, so it serves purely as a namespace.
 */
package app.res;

// Styleable attribute id arrays and the attribute indices into them.
public abstract class ResourceIds
{
    /**
     * Each INDEX_ field is a static final int with a literal initializer, which makes it a
     * compile-time constant that javac copies into any class reading it; a changed value here
     * reaches already compiled callers only after they are rebuilt. Values repeat freely across
     * the block: INDEX_A and INDEX_M both hold 7, and INDEX_O4 and INDEX_O6 both hold 5. That is
     * consistent, since an index only has to pick out one slot within the single array it is used
     * with, not be unique across the class.
     */
    public static final int INDEX_A = 7;
    /**
     * An index of 0 selects the first element. Every array declared below has at least one element
     * except STYLEABLE_d, which is empty, so index 0 is in range everywhere but there, and reading
     * STYLEABLE_d at 0 throws ArrayIndexOutOfBoundsException.
     */
    public static final int INDEX_R = 0;
    public static final int INDEX_G = 1;
    public static final int INDEX_H = 2;
    public static final int INDEX_I = 3;
    public static final int INDEX_J = 4;
    public static final int INDEX_K = 5;
    public static final int INDEX_L = 6;
    public static final int INDEX_M = 7;
    public static final int INDEX_N = 8;
    /**
     * Positions in this block range from 0 up to 66, and a position is valid only when it is below
     * the length of the array it is applied to. For example 25 needs an array of at least 26
     * elements: against STYLEABLE_e, which has 6, it throws, while against STYLEABLE_a, which has
     * 29, it reads the element 2130969755.
     */
    public static final int INDEX_O0 = 25;
    public static final int INDEX_O1 = 2;
    public static final int INDEX_O3 = 1;
    public static final int INDEX_O4 = 5;
    public static final int INDEX_O6 = 5;
    /**
     * INDEX_O7 through INDEX_V7 climb from 59 to 66 in steps of one, the highest positions in the
     * class. They are in range only for the longest tables, such as STYLEABLE_r, STYLEABLE_y1 or
     * STYLEABLE_n8, whose lengths all exceed 66; applied to any array of twelve elements or fewer,
     * all eight of them throw.
     */
    public static final int INDEX_O7 = 59;
    public static final int INDEX_P0 = 26;
    public static final int INDEX_P1 = 3;
    public static final int INDEX_P2 = 0;
    public static final int INDEX_P4 = 6;
    public static final int INDEX_P6 = 6;
    public static final int INDEX_P7 = 60;
    public static final int INDEX_Q0 = 27;
    public static final int INDEX_Q1 = 4;
    public static final int INDEX_Q2 = 1;
    public static final int INDEX_Q3 = 0;
    public static final int INDEX_Q4 = 7;
    public static final int INDEX_Q6 = 7;
    public static final int INDEX_Q7 = 61;
    public static final int INDEX_R0 = 28;
    public static final int INDEX_R1 = 5;
    public static final int INDEX_R2 = 2;
    public static final int INDEX_R3 = 1;
    public static final int INDEX_R4 = 8;
    public static final int INDEX_R6 = 8;
    public static final int INDEX_R7 = 62;
    public static final int INDEX_S0 = 29;
    public static final int INDEX_S1 = 6;
    public static final int INDEX_S2 = 3;
    public static final int INDEX_S4 = 9;
    public static final int INDEX_S5 = 0;
    public static final int INDEX_S6 = 9;
    public static final int INDEX_S7 = 63;
    public static final int INDEX_S = 1;
    public static final int INDEX_T0 = 30;
    public static final int INDEX_T1 = 7;
    public static final int INDEX_T2 = 4;
    public static final int INDEX_T3 = 0;
    public static final int INDEX_T5 = 1;
    public static final int INDEX_T6 = 10;
    public static final int INDEX_T7 = 64;
    public static final int INDEX_T = 2;
    public static final int INDEX_U0 = 31;
    public static final int INDEX_U1 = 8;
    public static final int INDEX_U2 = 5;
    public static final int INDEX_U3 = 1;
    public static final int INDEX_U4 = 0;
    public static final int INDEX_U5 = 2;
    public static final int INDEX_U6 = 11;
    public static final int INDEX_U7 = 65;
    public static final int INDEX_U = 3;
    public static final int INDEX_V0 = 32;
    public static final int INDEX_V1 = 9;
    public static final int INDEX_V2 = 6;
    public static final int INDEX_V3 = 2;
    public static final int INDEX_V4 = 1;
    public static final int INDEX_V5 = 3;
    public static final int INDEX_V6 = 12;
    public static final int INDEX_V7 = 66;
    public static final int INDEX_V = 4;
    public static final int INDEX_W0 = 33;
    public static final int INDEX_W1 = 10;
    public static final int INDEX_W2 = 7;
    public static final int INDEX_W4 = 2;
    public static final int INDEX_W5 = 4;
    public static final int INDEX_W6 = 13;
    public static final int INDEX_W = 5;
    public static final int INDEX_X0 = 34;
    public static final int INDEX_X1 = 11;
    public static final int INDEX_X2 = 8;
    public static final int INDEX_X3 = 0;
    public static final int INDEX_X4 = 3;
    public static final int INDEX_X5 = 5;
    public static final int INDEX_X6 = 14;
    /**
     * The same digit suffix that reached 66 with INDEX_V7 restarts here, with INDEX_X7, INDEX_Y7
     * and INDEX_Z7 holding 0, 1 and 2. So neither the suffix nor the position in this listing
     * tells which array a constant belongs to; only the place where it is read pairs it with an
     * array.
     */
    public static final int INDEX_X7 = 0;
    public static final int INDEX_X = 6;
    public static final int INDEX_Y0 = 35;
    public static final int INDEX_Y1 = 12;
    public static final int INDEX_Y2 = 9;
    public static final int INDEX_Y3 = 1;
    public static final int INDEX_Y4 = 4;
    public static final int INDEX_Y5 = 6;
    public static final int INDEX_Y6 = 15;
    public static final int INDEX_Y7 = 1;
    public static final int INDEX_Y = 7;
    public static final int INDEX_Z0 = 36;
    public static final int INDEX_Z1 = 15;
    public static final int INDEX_Z2 = 10;
    public static final int INDEX_Z3 = 2;
    public static final int INDEX_Z4 = 5;
    public static final int INDEX_Z5 = 7;
    public static final int INDEX_Z6 = 16;
    public static final int INDEX_Z7 = 2;
    public static final int INDEX_Z = 8;
    public static final int INDEX_a0 = 9;
    public static final int INDEX_a1 = 37;
    public static final int INDEX_a2 = 16;
    public static final int INDEX_a3 = 11;
    public static final int INDEX_a5 = 6;
    public static final int INDEX_a6 = 8;
    public static final int INDEX_a7 = 17;
    public static final int INDEX_b0 = 10;
    public static final int INDEX_b1 = 39;
    public static final int INDEX_b3 = 12;
    public static final int INDEX_b5 = 9;
    public static final int INDEX_b6 = 9;
    public static final int INDEX_b7 = 18;
    public static final int INDEX_c0 = 11;
    public static final int INDEX_c1 = 40;
    public static final int INDEX_c2 = 0;
    public static final int INDEX_c3 = 13;
    public static final int INDEX_c4 = 0;
    public static final int INDEX_c5 = 10;
    public static final int INDEX_c6 = 10;
    public static final int INDEX_c7 = 19;
    /**
     * INDEX_c8 through INDEX_j8 count 0 to 7, one letter at a time. Read in turn against one array
     * they would visit eight consecutive slots: that fits an eight-element table such as
     * STYLEABLE_g or STYLEABLE_k exactly, but against the seven-element STYLEABLE_p, the last of
     * them, 7, would throw.
     */
    public static final int INDEX_c8 = 0;
    public static final int INDEX_d0 = 12;
    public static final int INDEX_d1 = 41;
    public static final int INDEX_d3 = 14;
    public static final int INDEX_d4 = 1;
    public static final int INDEX_d6 = 11;
    public static final int INDEX_d7 = 20;
    public static final int INDEX_d8 = 1;
    public static final int INDEX_e0 = 13;
    public static final int INDEX_e2 = 0;
    public static final int INDEX_e3 = 15;
    public static final int INDEX_e4 = 2;
    public static final int INDEX_e5 = 0;
    public static final int INDEX_e6 = 12;
    public static final int INDEX_e7 = 21;
    public static final int INDEX_e8 = 2;
    public static final int INDEX_f0 = 14;
    public static final int INDEX_f1 = 0;
    public static final int INDEX_f2 = 1;
    public static final int INDEX_f3 = 16;
    public static final int INDEX_f4 = 3;
    public static final int INDEX_f5 = 2;
    public static final int INDEX_f6 = 13;
    public static final int INDEX_f7 = 22;
    public static final int INDEX_f8 = 3;
    public static final int INDEX_g0 = 15;
    public static final int INDEX_g1 = 1;
    public static final int INDEX_g3 = 19;
    public static final int INDEX_g4 = 4;
    public static final int INDEX_g5 = 3;
    public static final int INDEX_g6 = 14;
    public static final int INDEX_g7 = 23;
    public static final int INDEX_g8 = 4;
    public static final int INDEX_h0 = 16;
    public static final int INDEX_h1 = 2;
    public static final int INDEX_h3 = 20;
    public static final int INDEX_h5 = 4;
    public static final int INDEX_h6 = 15;
    public static final int INDEX_h7 = 24;
    public static final int INDEX_h8 = 5;
    public static final int INDEX_i0 = 17;
    public static final int INDEX_i1 = 3;
    public static final int INDEX_i5 = 5;
    public static final int INDEX_i6 = 16;
    public static final int INDEX_i7 = 25;
    public static final int INDEX_i8 = 6;
    public static final int INDEX_j0 = 18;
    public static final int INDEX_j1 = 4;
    public static final int INDEX_j2 = 0;
    public static final int INDEX_j3 = 0;
    public static final int INDEX_j5 = 6;
    public static final int INDEX_j6 = 17;
    public static final int INDEX_j7 = 26;
    public static final int INDEX_j8 = 7;
    public static final int INDEX_k0 = 19;
    public static final int INDEX_k1 = 5;
    public static final int INDEX_k2 = 1;
    public static final int INDEX_k3 = 1;
    public static final int INDEX_k5 = 7;
    public static final int INDEX_k6 = 18;
    public static final int INDEX_k7 = 27;
    public static final int INDEX_l0 = 20;
    public static final int INDEX_l1 = 6;
    public static final int INDEX_l2 = 2;
    public static final int INDEX_l3 = 2;
    public static final int INDEX_l5 = 8;
    public static final int INDEX_l6 = 19;
    public static final int INDEX_l7 = 28;
    public static final int INDEX_m5 = 9;
    public static final int INDEX_m6 = 20;
    public static final int INDEX_m7 = 29;
    public static final int INDEX_n3 = 1;
    public static final int INDEX_n5 = 10;
    public static final int INDEX_n6 = 21;
    public static final int INDEX_n7 = 30;
    public static final int INDEX_o1 = 0;
    public static final int INDEX_o3 = 2;
    public static final int INDEX_o5 = 11;
    public static final int INDEX_o6 = 22;
    public static final int INDEX_o7 = 31;
    public static final int INDEX_p0 = 0;
    public static final int INDEX_p1 = 1;
    public static final int INDEX_p3 = 3;
    public static final int INDEX_p5 = 12;
    public static final int INDEX_p6 = 23;
    public static final int INDEX_p7 = 32;
    public static final int INDEX_q0 = 1;
    public static final int INDEX_q3 = 4;
    public static final int INDEX_q5 = 13;
    public static final int INDEX_q6 = 24;
    public static final int INDEX_q7 = 33;
    public static final int INDEX_r0 = 2;
    public static final int INDEX_r1 = 0;
    public static final int INDEX_r3 = 6;
    public static final int INDEX_r5 = 14;
    public static final int INDEX_r6 = 25;
    public static final int INDEX_r7 = 34;
    public static final int INDEX_s0 = 3;
    public static final int INDEX_s1 = 1;
    public static final int INDEX_s3 = 7;
    public static final int INDEX_s5 = 15;
    public static final int INDEX_s7 = 35;
    public static final int INDEX_t0 = 4;
    public static final int INDEX_t1 = 2;
    public static final int INDEX_t3 = 8;
    public static final int INDEX_t5 = 16;
    public static final int INDEX_t6 = 0;
    public static final int INDEX_t7 = 36;
    /**
     * INDEX_t through INDEX_E step from 0 to 11, with INDEX_A, declared at the top of the class as
     * 7, filling the one missing place. Together they cover every position 0 to 11 without a gap.
     * For a twelve-element array such as STYLEABLE_s or STYLEABLE_O, that means the last slot is
     * 11 and a position of 12 would throw.
     */
    public static final int INDEX_t = 0;
    public static final int INDEX_u0 = 5;
    public static final int INDEX_u3 = 9;
    public static final int INDEX_u5 = 17;
    public static final int INDEX_u6 = 1;
    public static final int INDEX_u7 = 37;
    public static final int INDEX_u = 1;
    public static final int INDEX_v0 = 6;
    public static final int INDEX_v5 = 18;
    public static final int INDEX_v6 = 2;
    public static final int INDEX_v7 = 38;
    public static final int INDEX_v = 2;
    public static final int INDEX_w0 = 7;
    public static final int INDEX_w3 = 0;
    public static final int INDEX_w5 = 19;
    public static final int INDEX_w6 = 3;
    public static final int INDEX_w7 = 39;
    public static final int INDEX_w = 3;
    public static final int INDEX_x0 = 8;
    public static final int INDEX_x3 = 1;
    public static final int INDEX_x5 = 20;
    public static final int INDEX_x6 = 4;
    public static final int INDEX_x7 = 40;
    public static final int INDEX_x = 4;
    public static final int INDEX_y0 = 9;
    public static final int INDEX_y3 = 2;
    public static final int INDEX_y5 = 21;
    public static final int INDEX_y6 = 5;
    public static final int INDEX_y7 = 41;
    public static final int INDEX_y = 5;
    public static final int INDEX_z0 = 10;
    public static final int INDEX_z3 = 3;
    public static final int INDEX_z6 = 6;
    public static final int INDEX_z7 = 42;
    public static final int INDEX_z = 6;
    public static final int INDEX_A0 = 11;
    public static final int INDEX_A3 = 4;
    public static final int INDEX_A4 = 0;
    public static final int INDEX_A6 = 7;
    public static final int INDEX_A7 = 43;
    public static final int INDEX_B0 = 12;
    public static final int INDEX_B2 = 0;
    public static final int INDEX_B3 = 5;
    public static final int INDEX_B5 = 0;
    public static final int INDEX_B6 = 8;
    public static final int INDEX_B7 = 44;
    public static final int INDEX_B = 8;
    public static final int INDEX_C0 = 13;
    public static final int INDEX_C2 = 1;
    public static final int INDEX_C3 = 6;
    public static final int INDEX_C5 = 1;
    public static final int INDEX_C6 = 9;
    public static final int INDEX_C7 = 45;
    public static final int INDEX_C = 9;
    public static final int INDEX_D0 = 14;
    public static final int INDEX_D3 = 7;
    public static final int INDEX_D5 = 2;
    public static final int INDEX_D6 = 10;
    public static final int INDEX_D7 = 46;
    public static final int INDEX_D = 10;
    public static final int INDEX_E0 = 15;
    public static final int INDEX_E3 = 8;
    public static final int INDEX_E5 = 3;
    public static final int INDEX_E6 = 12;
    public static final int INDEX_E7 = 47;
    public static final int INDEX_E = 11;
    public static final int INDEX_F0 = 16;
    public static final int INDEX_F2 = 0;
    public static final int INDEX_F3 = 9;
    public static final int INDEX_F5 = 4;
    public static final int INDEX_F6 = 14;
    public static final int INDEX_F7 = 48;
    public static final int INDEX_G0 = 17;
    public static final int INDEX_G2 = 1;
    public static final int INDEX_G4 = 0;
    public static final int INDEX_G5 = 5;
    public static final int INDEX_G7 = 49;
    public static final int INDEX_H0 = 18;
    public static final int INDEX_H2 = 2;
    public static final int INDEX_H5 = 6;
    public static final int INDEX_H6 = 0;
    public static final int INDEX_H7 = 50;
    public static final int INDEX_I0 = 19;
    public static final int INDEX_I2 = 3;
    public static final int INDEX_I3 = 0;
    public static final int INDEX_I5 = 7;
    public static final int INDEX_I7 = 51;
    public static final int INDEX_J0 = 20;
    public static final int INDEX_J1 = 0;
    public static final int INDEX_J3 = 1;
    public static final int INDEX_J4 = 0;
    public static final int INDEX_J6 = 0;
    public static final int INDEX_J7 = 52;
    public static final int INDEX_K0 = 21;
    public static final int INDEX_K1 = 1;
    public static final int INDEX_K3 = 2;
    public static final int INDEX_K4 = 1;
    public static final int INDEX_K6 = 1;
    public static final int INDEX_K7 = 53;
    public static final int INDEX_L0 = 22;
    public static final int INDEX_L2 = 0;
    public static final int INDEX_L4 = 2;
    public static final int INDEX_L6 = 2;
    public static final int INDEX_L7 = 54;
    public static final int INDEX_M0 = 23;
    public static final int INDEX_M1 = 0;
    public static final int INDEX_M2 = 1;
    public static final int INDEX_M4 = 3;
    public static final int INDEX_M6 = 3;
    public static final int INDEX_M7 = 55;
    public static final int INDEX_N0 = 24;
    public static final int INDEX_N1 = 1;
    public static final int INDEX_N2 = 2;
    public static final int INDEX_N3 = 0;
    public static final int INDEX_N4 = 4;
    public static final int INDEX_N6 = 4;
    public static final int INDEX_N7 = 56;

    /**
     * Final fixes each field to one array object, but the elements stay writable, so a store into
     * any of these arrays would be seen by every later reader in the same class loader. This table
     * holds 29 ascending ids, so valid positions run from 0 to 28. Five of the six ids in
     * STYLEABLE_e appear here too, but at other positions: 2130969207 is element 13 here and
     * element 3 there, so a position taken from one of the two tables reads a different id in the
     * other.
     */
    public static final int[] STYLEABLE_a = new int[] { 2130968691, 2130968698, 2130968699,
            2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130969027,
            2130969056, 2130969057, 2130969090, 2130969207, 2130969214,
            2130969220, 2130969221, 2130969225, 2130969246, 2130969270, 2130969394, 2130969524,
            2130969587, 2130969606, 2130969607, 2130969755, 2130969759, 2130969897, 2130969910 };

    /**
     * A single element, so 0 is the only valid position. Its one value, 16842931, is also element
     * 0 of STYLEABLE_D1, STYLEABLE_z2 and STYLEABLE_t4.
     */
    public static final int[] STYLEABLE_b = new int[] { 16842931 };

    /**
     * One element, 16843071. The same id appears in the longer tables STYLEABLE_n0, STYLEABLE_y1,
     * STYLEABLE_z1 and STYLEABLE_I6; in STYLEABLE_n0 it is again at position 0.
     */
    public static final int[] STYLEABLE_c = new int[] { 16843071 };

    /**
     * Zero-length array, so any indexed read throws and a loop bounded by its length runs no
     * times. It is still a real, non-null array object, so code that reads its length or iterates
     * it works without a null check.
     */
    public static final int[] STYLEABLE_d = new int[] {};

    /**
     * Six ids, positions 0 to 5. Its third id, 2130968920, is the only one of the six that
     * STYLEABLE_a does not also contain.
     */
    public static final int[] STYLEABLE_e = new int[] { 2130968691, 2130968698, 2130968920, 2130969207, 2130969759, 2130969910 };

    public static final int[] STYLEABLE_f = new int[] { 2130969118, 2130969252 };

    /**
     * One id from the lower numeric range leads, followed by seven from the upper range. Each
     * value is larger than the one before it, the same lower-first rising layout seen in
     * STYLEABLE_k and STYLEABLE_q. Eight elements give positions 0 to 7.
     */
    public static final int[] STYLEABLE_g = new int[] { 16842994, 2130968752, 2130968753, 2130969383, 2130969384,
            2130969519, 2130969691, 2130969695 };

    /**
     * Element for element this matches STYLEABLE_L5, but the two are separate array objects. A
     * write into one does not change the other, and == between them is false, while Arrays.equals
     * reports them equal.
     */
    public static final int[] STYLEABLE_h = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };

    /**
     * Two ids. The second, 16843161, is also element 0 of STYLEABLE_j and the sole element of
     * STYLEABLE_M5, so the same id sits at position 1 here and at position 0 in those two.
     */
    public static final int[] STYLEABLE_i = new int[] { 16842960, 16843161 };

    public static final int[] STYLEABLE_j = new int[] { 16843161, 16843849, 16843850, 16843851 };

    /**
     * Three lower-range ids, then five upper-range ones. The id 2130969090 at position 3 recurs in
     * many other tables, among them STYLEABLE_a, STYLEABLE_O, STYLEABLE_H1, STYLEABLE_L1,
     * STYLEABLE_O2 and STYLEABLE_A5, and it is the only element of STYLEABLE_G1.
     */
    public static final int[] STYLEABLE_k = new int[] { 16842964, 16843919, 16844096, 2130969090, 2130969119, 2130969373,
            2130969374, 2130969745 };

    /**
     * Four ids that are nearly consecutive: 2130969741 is absent, so position 2 holds 2130969742
     * rather than the value one above position 1. A position therefore cannot be derived by
     * subtracting the first id.
     */
    public static final int[] STYLEABLE_l = new int[] { 2130969739, 2130969740, 2130969742, 2130969743 };

    /**
     * Three consecutive ids, so element i equals 2130969369 + i for i from 0 to 2; for example
     * position 2 holds 2130969371.
     */
    public static final int[] STYLEABLE_m = new int[] { 2130969369, 2130969370, 2130969371 };

    public static final int[] STYLEABLE_n = new int[] { 16843033, 2130969718, 2130969895, 2130969896 };

    /**
     * Its first id, 16843074, also appears in STYLEABLE_O5, where it is at position 2 instead of
     * 0.
     */
    public static final int[] STYLEABLE_o = new int[] { 16843074, 2130969891, 2130969892, 2130969893 };

    /**
     * All seven ids lie in the lower numeric range, positions 0 to 6. The first, 16842804, also
     * opens STYLEABLE_q, STYLEABLE_o0, STYLEABLE_W3, STYLEABLE_W7 and STYLEABLE_b8.
     */
    public static final int[] STYLEABLE_p = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };

    /**
     * Twenty-two ids. One lower-range id at 0 leads, then a rising run of upper-range ids. The
     * values 2130969181 and 2130969191 also occur in STYLEABLE_s6, so lookups into either table
     * must use that table's own positions.
     */
    public static final int[] STYLEABLE_q = new int[] { 16842804, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130969069, 2130969070,
            2130969071, 2130969072, 2130969074, 2130969075, 2130969076, 2130969077, 2130969094,
            2130969150, 2130969181, 2130969191, 2130969297, 2130969376, 2130969809, 2130969866 };

    /**
     * The longest table in the class, with more than a hundred ids. Two lower-range ids come
     * first, then a long rising run with occasional gaps. For example 2130968592 is absent, so
     * position 14 holds 2130968591 and position 15 holds 2130968593. Because of such gaps, no
     * position can be computed from an id by arithmetic; it has to be taken from a fixed index.
     */
    public static final int[] STYLEABLE_r = new int[] { 16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582,
            2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
            2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
            2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968661,
            2130968662, 2130968663, 2130968664, 2130968684, 2130968727, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749,
            2130968755, 2130968756, 2130968866, 2130968877, 2130968933, 2130968934, 2130968935, 2130968937, 2130968938, 2130968939,
            2130968940, 2130968957, 2130968959, 2130968970, 2130968998, 2130969047, 2130969052, 2130969053, 2130969059, 2130969064,
            2130969081, 2130969082, 2130969086, 2130969087, 2130969089, 2130969220, 2130969239, 2130969379, 2130969380, 2130969381,
            2130969382, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393,
            2130969557, 2130969558, 2130969559, 2130969586, 2130969588, 2130969614, 2130969616, 2130969617, 2130969618, 2130969664,
            2130969669, 2130969671, 2130969672, 2130969706, 2130969707, 2130969771, 2130969832, 2130969834, 2130969835, 2130969836,
            2130969838, 2130969839, 2130969840, 2130969841, 2130969853, 2130969854, 2130969912, 2130969913, 2130969915, 2130969916,
            2130969959, 2130969974, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979, 2130969980, 2130969981, 2130969982,
            2130969983 };

    /**
     * Twelve ascending ids, positions 0 to 11; the first six are all in the range 2130968692 to
     * 2130968707.
     */
    public static final int[] STYLEABLE_s = new int[] { 2130968692, 2130968702, 2130968703,
            2130968705, 2130968706, 2130968707, 2130969222, 2130969223, 2130969461, 2130969532,
            2130969957, 2130969958 };

    /**
     * Nine ids, so positions 0 to 8 are valid and 9 throws. The first is from the lower range and
     * the rest from the upper range.
     */
    public static final int[]              STYLEABLE_F =
            new int[] { 16843065, 2130969212, 2130969247, 2130969480, 2130969683, 2130969685,
                    2130969924, 2130969927, 2130969929 };

    /**
     * Twelve ids, positions 0 to 11. Its last three, 2130969547, 2130969550 and 2130969552, also
     * appear in STYLEABLE_Q and STYLEABLE_r2 in the same relative order.
     */
    public static final int[] STYLEABLE_O = new int[] { 2130968700, 2130969090, 2130969136,
            2130969137, 2130969138, 2130969139, 2130969140, 2130969215, 2130969523, 2130969547,
            2130969550, 2130969552 };

    public static final int[] STYLEABLE_P = new int[] { 16843072, 2130969264 };

    /**
     * Twenty-two ids. All seven ids of STYLEABLE_r2 appear here in the same order, starting at
     * position 13. So a position p in STYLEABLE_r2 corresponds to p + 13 here: position 6 there,
     * 2130969556, is position 19 here. The last two ids, 2130969676 and 2130969679, are the pair
     * that makes up STYLEABLE_P3.
     */
    public static final int[] STYLEABLE_Q = new int[] { 16843039, 16843040, 16843840,
            2130968700, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968720,
            2130968721, 2130968722, 2130969199, 2130969418, 2130969419, 2130969420, 2130969547,
            2130969550, 2130969552, 2130969556, 2130969676, 2130969679 };

    public static final int[] STYLEABLE_m0 = new int[] { 2130968668 };

    /**
     * Thirteen ids. It contains 2130968989, 990, 992, 993 and 995 from the run that STYLEABLE_T4
     * holds complete from 989 to 995; 991 and 994 are missing here, so matching ids sit at
     * different positions in the two tables.
     */
    public static final int[] STYLEABLE_n0 = new int[] { 16843071, 16843072, 2130968841, 2130968842,
            2130968843, 2130968845, 2130968846, 2130968847, 2130968989, 2130968990, 2130968992,
            2130968993, 2130968995 };

    /**
     * Seven lower-range ids, then upper-range ones. The adjacent pair 2130969676 and 2130969679
     * near the end also forms the whole of STYLEABLE_P3 and recurs in STYLEABLE_L1, STYLEABLE_O2,
     * STYLEABLE_G3, STYLEABLE_t4, STYLEABLE_T4 and STYLEABLE_I6.
     */
    public static final int[] STYLEABLE_o0 = new int[] { 16842804, 16842901, 16842904, 16842923,
            16843039, 16843087, 16843237, 2130968870, 2130968871, 2130968875, 2130968876, 2130968878, 2130968879,
            2130968880, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968893, 2130968894,
            2130968895, 2130968897, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130969106,
            2130969213, 2130969226, 2130969231, 2130969630, 2130969676, 2130969679, 2130969687, 2130969855, 2130969872 };

    /**
     * Seven ids. Two of them, 2130969673 at position 4 and 2130969698 at position 6, are also the
     * last two elements of STYLEABLE_i3, where they sit at positions 1 and 2.
     */
    public static final int[] STYLEABLE_e1 = new int[] { 2130968869, 2130968889, 2130968890,
            2130968891, 2130969673, 2130969696, 2130969698 };

    public static final int[] STYLEABLE_m1 = new int[] { 2130969248, 2130969250, 2130969251 };

    public static final int[] STYLEABLE_n1 = new int[] { 2130968909, 2130968912 };

    public static final int[] STYLEABLE_q1 = new int[] { 2130968910, 2130969449, 2130969674 };

    /**
     * Twenty-three ids, positions 0 to 22. Positions 4 to 11 hold the consecutive run 2130969121
     * to 2130969128, so within that span position 4 + k holds 2130969121 + k; outside it the
     * values jump.
     */
    public static final int[] STYLEABLE_u1 = new int[] { 2130968924, 2130968925, 2130968926,
            2130968996, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126,
            2130969127, 2130969128, 2130969135, 2130969193, 2130969464, 2130969659, 2130969661,
            2130969746, 2130969897, 2130969899, 2130969900, 2130969907, 2130969911 };

    public static final int[] STYLEABLE_v1 = new int[] { 2130969307, 2130969308 };

    /**
     * Five ids. Its first, 16843173, also opens STYLEABLE_p2 and is the third element of
     * STYLEABLE_q4.
     */
    public static final int[] STYLEABLE_w1 = new int[] { 16843173, 16843551, 16844359, 2130968669,
            2130969293 };

    public static final int[] STYLEABLE_x1 = new int[] { 16843015, 2130968750, 2130968757, 2130968758 };

    /**
     * This table and STYLEABLE_B1 share their first thirteen ids, positions 0 to 12, ending at
     * 16843072. They diverge at position 13, which holds 16843551 here but 16843189 in
     * STYLEABLE_B1, so a shared position is only meaningful up to 12.
     */
    public static final int[]          STYLEABLE_y1 =
            new int[] { 16842948, 16842960, 16842972, 16842996, 16842997,
                    16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551,
                    16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                    16843701, 16843702, 16843770, 16843840, 2130968673, 2130968674, 2130968709, 2130968710,
                    2130968711, 2130968860, 2130968978, 2130968979, 2130969068, 2130969161, 2130969162,
                    2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
                    2130969170, 2130969171, 2130969172, 2130969173, 2130969175, 2130969176, 2130969177,
                    2130969178, 2130969179, 2130969203, 2130969309, 2130969310, 2130969311, 2130969312,
                    2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319,
                    2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326,
                    2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333,
                    2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340,
                    2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347,
                    2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354,
                    2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362,
                    2130969363, 2130969364, 2130969367, 2130969372, 2130969513, 2130969514, 2130969565,
                    2130969573, 2130969579, 2130969608, 2130969609, 2130969610, 2130969932, 2130969934,
                    2130969936, 2130969964 };

    /**
     * Well over a hundred ids. It has a long rising run in the upper range from 2130969309 onward,
     * with a few values skipped, for example 2130969355 between 2130969354 and 2130969356.
     */
    public static final int[]          STYLEABLE_z1 =
            new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
                    16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072,
                    16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968709, 2130968710, 2130968711,
                    2130968860, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968975, 2130968978, 2130968979,
                    2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
                    2130969170, 2130969171, 2130969172, 2130969173, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
                    2130969203, 2130969301, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315,
                    2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
                    2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333,
                    2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342,
                    2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351,
                    2130969352, 2130969353, 2130969354, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361,
                    2130969362, 2130969363, 2130969364, 2130969367, 2130969368, 2130969372 };

    public static final int[] STYLEABLE_A1 = new int[] { 2130968981, 2130969578 };

    /**
     * STYLEABLE_B1 inserts 16843189 and 16843190 at positions 13 and 14, so its 16843551 sits at
     * 15 where STYLEABLE_y1 has it at 13. From there on the same id is two places later here, or
     * further where later gaps differ.
     */
    public static final int[]          STYLEABLE_B1 =
            new int[] { 16842948, 16842960, 16842972, 16842996, 16842997,
                    16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189,
                    16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
                    16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968673, 2130968674,
                    2130968709, 2130968710, 2130968711, 2130968860, 2130968974, 2130968978, 2130968979,
                    2130969045, 2130969068, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165,
                    2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172,
                    2130969173, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969203,
                    2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315,
                    2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322,
                    2130969323, 2130969324, 2130969325, 2130969326, 2130969328, 2130969329, 2130969330,
                    2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337,
                    2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344,
                    2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969351, 2130969352,
                    2130969353, 2130969354, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360,
                    2130969361, 2130969362, 2130969363, 2130969364, 2130969367, 2130969372, 2130969513,
                    2130969514, 2130969565, 2130969573, 2130969579, 2130969610, 2130969934, 2130969936 };

    public static final int[] STYLEABLE_C1 = new int[] { 2130969292, 2130969744 };

    /**
     * Seven ids. It opens with 16842931, the sole value of STYLEABLE_b, followed by the
     * consecutive ids 2130969304 to 2130969306 at positions 1 to 3.
     */
    public static final int[] STYLEABLE_D1 = new int[] { 16842931, 2130969304,
            2130969305, 2130969306, 2130969355, 2130969365, 2130969366 };

    /**
     * Eleven ids. 2130969027 is missing from the run, so position 6 holds 2130969026 and position
     * 7 holds 2130969028. The missing id is element 9 of STYLEABLE_a.
     */
    public static final int[] STYLEABLE_E1 = new int[] { 2130968682, 2130969021,
            2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969028, 2130969029,
            2130969030, 2130969476 };

    public static final int[] STYLEABLE_F1 = new int[] { 2130968680, 2130968681, 2130968708,
            2130968932, 2130969073, 2130969198, 2130969705, 2130969879 };

    /**
     * A one-element table holding 2130969090, the id shared by STYLEABLE_a, STYLEABLE_k,
     * STYLEABLE_O and several others, each at its own position; here it is at 0.
     */
    public static final int[] STYLEABLE_G1 = new int[] { 2130969090 };

    public static final int[] STYLEABLE_H1 = new int[] { 2130968923, 2130969090, 2130969129,
            2130969213, 2130969687, 2130969692 };

    /**
     * Two consecutive ids. The first, 2130968712, is also the only element of STYLEABLE_b2.
     */
    public static final int[] STYLEABLE_I1 = new int[] { 2130968712, 2130968713 };

    /**
     * Seventeen ids, positions 0 to 16. It starts with one lower-range id, then 2130968700 and
     * 2130968701 side by side, the same adjacent pair that follows the lower-range id in
     * STYLEABLE_o8 and in STYLEABLE_O2.
     */
    public static final int[] STYLEABLE_L1 = new int[] { 16842766, 2130968700,
            2130968701, 2130968726, 2130969090, 2130969106, 2130969141, 2130969142, 2130969213,
            2130969224, 2130969463, 2130969604, 2130969630, 2130969676, 2130969679, 2130969687,
            2130969946 };

    public static final int[] STYLEABLE_b2 = new int[] { 2130968712 };

    public static final int[] STYLEABLE_d2 = new int[] { 2130969281, 2130969377 };

    /**
     * Eight consecutive ids: element i equals 2130969182 + i for i from 0 to 7, so position 7
     * holds 2130969189 and position 8 throws.
     */
    public static final int[]              STYLEABLE_g2 = new int[] { 2130969182, 2130969183,
            2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189 };

    public static final int[] STYLEABLE_h2 = new int[] { 16844082, 16844083, 16844095,
            16844143, 16844144, 2130969180, 2130969190, 2130969191, 2130969192, 2130969941 };

    public static final int[] STYLEABLE_i2 = new int[] { 16843017, 16843264, 2130969194 };

    /**
     * Three lower-range ids. STYLEABLE_n2 holds the same values without the middle one, so
     * 16842961 is at position 2 here and position 1 there.
     */
    public static final int[] STYLEABLE_m2 = new int[] { 16842755, 16842960, 16842961 };

    public static final int[] STYLEABLE_n2 = new int[] { 16842755, 16842961 };

    /**
     * All twelve ids lie in the lower range; positions 0 to 11.
     */
    public static final int[] STYLEABLE_o2 = new int[] { 16843165, 16843166, 16843169,
            16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050,
            16844051 };

    public static final int[] STYLEABLE_p2 = new int[] { 16843173, 16844052 };

    public static final int[]              STYLEABLE_q2 = new int[] { 2130968671, 2130968723,
            2130968744, 2130968997, 2130969018, 2130969240, 2130969241, 2130969242, 2130969243,
            2130969544, 2130969632, 2130969633, 2130969635, 2130969966 };

    /**
     * Seven ids, each also found in STYLEABLE_Q thirteen places further on, as traced at that
     * table.
     */
    public static final int[] STYLEABLE_r2 = new int[] { 2130969418,
            2130969419, 2130969420, 2130969547, 2130969550, 2130969552, 2130969556 };

    public static final int[]              STYLEABLE_s2 = new int[] { 16843551, 16843552,
            16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130969020, 2130969196, 2130969513, 2130969515,
            2130969932, 2130969934, 2130969936 };

    /**
     * This table and STYLEABLE_v2 both have 21 ids and agree at positions 0 to 15. They differ in
     * the tail: here positions 16 to 20 hold 2130969968 to 2130969972, whereas STYLEABLE_v2 holds
     * 2130969967 to 2130969971. So at position 16 the two tables give different ids, and
     * 2130969968 is at 16 here but at 17 there.
     */
    public static final int[] STYLEABLE_t2 = new int[] { 16843551,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130969020, 2130969196, 2130969513, 2130969515, 2130969934, 2130969936,
            2130969968, 2130969969, 2130969970, 2130969971, 2130969972 };

    public static final int[]              STYLEABLE_u2 = new int[] { 2130969020, 2130969068,
            2130969196, 2130969290, 2130969515, 2130969565, 2130969567, 2130969568, 2130969569,
            2130969570, 2130969699, 2130969934 };

    /**
     * Shares its first sixteen positions with STYLEABLE_t2; its tail starts one id lower, at
     * 2130969967, as traced at that table.
     */
    public static final int[] STYLEABLE_v2 = new int[] { 16843551, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969020, 2130969196,
            2130969513, 2130969515, 2130969934, 2130969936, 2130969967, 2130969968, 2130969969,
            2130969970, 2130969971 };

    public static final int[] STYLEABLE_w2 = new int[] { 2130969196, 2130969515, 2130969516,
            2130969517, 2130969534, 2130969536, 2130969537, 2130969938, 2130969939, 2130969940,
            2130969961, 2130969962, 2130969963 };

    public static final int[]              STYLEABLE_x2 =
            new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001,
                    16843002, 16843701, 16843702, 2130968709, 2130968710, 2130968711, 2130968860, 2130968978,
                    2130968979, 2130969203, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313,
                    2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320,
                    2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327,
                    2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334,
                    2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341,
                    2130969342, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349,
                    2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969356, 2130969357,
                    2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364,
                    2130969367, 2130969372, 2130969462, 2130969466, 2130969479, 2130969483 };

    public static final int[] STYLEABLE_y2 = new int[] { 16842927, 16842948,
            16843046, 16843047, 16843048, 2130969057, 2130969062, 2130969473, 2130969686 };

    /**
     * Four lower-range ids, the first being 16842931, which is also the whole of STYLEABLE_b.
     */
    public static final int[] STYLEABLE_z2 = new int[] { 16842931, 16842996,
            16842997, 16843137 };

    public static final int[] STYLEABLE_A2 = new int[] { 2130969245, 2130969249 };

    public static final int[]                 STYLEABLE_D2 =
            new int[] { 16843436, 16843437 };

    /**
     * Four consecutive ids: element i equals 2130968693 + i for i from 0 to 3.
     */
    public static final int[]                 STYLEABLE_E2 =
            new int[] { 2130968693, 2130968694, 2130968695, 2130968696 };

    /**
     * Six consecutive ids, so element i equals 2130969421 + i for positions 0 to 5.
     */
    public static final int[] STYLEABLE_J2 =
            new int[] { 2130969421, 2130969422, 2130969423, 2130969424, 2130969425,
                    2130969426 };

    public static final int[] STYLEABLE_K2 = new int[] { 16843296, 2130969693, 2130969694 };

    /**
     * Twenty-one ids. Positions 1 to 4 hold 16843191 to 16843194, the same four ids that
     * STYLEABLE_v3 holds at positions 0 to 3, an offset of one between the two tables.
     */
    public static final int[] STYLEABLE_O2 = new int[] { 16842964, 16843191, 16843192, 16843193,
            16843194, 16843237, 2130968700, 2130968701, 2130969006, 2130969090, 2130969225,
            2130969227, 2130969228, 2130969229, 2130969232, 2130969233, 2130969630, 2130969676,
            2130969679, 2130969747, 2130969748 };

    public static final int[] STYLEABLE_i3 = new int[] { 2130968868, 2130969673, 2130969698 };

    public static final int[]              STYLEABLE_m3 = new int[] { 16843277, 2130969033,
            2130969034, 2130969035, 2130969036, 2130969530, 2130969615, 2130969984, 2130969985,
            2130969986 };

    /**
     * Ten ids. The four lower-range ids at positions 0 to 3 match positions 1 to 4 of
     * STYLEABLE_O2.
     */
    public static final int[] STYLEABLE_v3 = new int[] { 16843191, 16843192, 16843193, 16843194,
            2130969262, 2130969274, 2130969275, 2130969282, 2130969283, 2130969287 };

    public static final int[] STYLEABLE_G3 = new int[] { 16843237, 2130968844, 2130968870,
            2130968872, 2130968873, 2130968874, 2130968875, 2130969630, 2130969676, 2130969679,
            2130969741, 2130969747, 2130969748 };

    /**
     * Three ids. STYLEABLE_M3 keeps the first and last of them, and STYLEABLE_P5 holds only the
     * last, 2130969947, so that id sits at position 2 here, 1 in STYLEABLE_M3 and 0 in
     * STYLEABLE_P5.
     */
    public static final int[] STYLEABLE_H3 = new int[] { 2130968757, 2130968859, 2130969947 };

    public static final int[] STYLEABLE_L3 = new int[] { 2130969058, 2130969060, 2130969061,
            2130969063, 2130969298 };

    public static final int[] STYLEABLE_M3 = new int[] { 2130968757, 2130969947 };

    /**
     * The pair 2130969676 and 2130969679, which also appears adjacently inside several larger
     * tables such as STYLEABLE_o0 and STYLEABLE_t4.
     */
    public static final int[] STYLEABLE_P3 = new int[] { 2130969676, 2130969679 };

    /**
     * Differs from STYLEABLE_W3 only at position 0; positions 1 and 2 hold the same two ids in
     * both tables.
     */
    public static final int[] STYLEABLE_S3 = new int[] { 16843958, 16844159, 2130969376 };

    public static final int[] STYLEABLE_W3 = new int[] { 16842804, 16844159, 2130969376 };

    public static final int[] STYLEABLE_a4 = new int[] { 2130968911, 2130969291 };

    public static final int[] STYLEABLE_b4 = new int[] { 2130969395, 2130969397, 2130969523,
            2130969756, 2130969898 };

    /**
     * Six lower-range ids. STYLEABLE_i4 repeats its first five ids, each one position further on,
     * followed by 16843233 instead of this table's last id, 16843232.
     */
    public static final int[] STYLEABLE_h4 = new int[] { 16842766, 16842960, 16843156,
            16843230, 16843231, 16843232 };

    public static final int[]              STYLEABLE_i4 = new int[] { 16842754, 16842766,
            16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235,
            16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968670,
            2130968982, 2130969232, 2130969233, 2130969533, 2130969684, 2130969918 };

    public static final int[] STYLEABLE_j4 = new int[] { 16842926,
            16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969603, 2130969749 };

    /**
     * Six consecutive ids, element i equal to 2130969484 + i for i from 0 to 5.
     */
    public static final int[] STYLEABLE_k4 = new int[] { 2130969484, 2130969485, 2130969486,
            2130969487, 2130969488, 2130969489 };

    public static final int[] STYLEABLE_l4 = new int[] { 2130968673, 2130968674, 2130969068,
            2130969512, 2130969514, 2130969565, 2130969608, 2130969609, 2130969610, 2130969934 };

    public static final int[]              STYLEABLE_m4 = new int[] { 2130969535, 2130969538 };

    public static final int[]              STYLEABLE_n4 = new int[] { 2130968677, 2130969019,
            2130969301, 2130969490, 2130969513, 2130969688 };

    public static final int[]              STYLEABLE_o4 = new int[] { 2130969037, 2130969302 };

    public static final int[]              STYLEABLE_p4 = new int[] { 2130969805, 2130969806, 2130969807 };

    public static final int[]              STYLEABLE_q4 = new int[] { 16843093, 16843097, 16843173,
            2130969417, 2130969676 };

    public static final int[]              STYLEABLE_r4 = new int[] { 2130968700, 2130969090,
            2130969260, 2130969261, 2130969266, 2130969267, 2130969271, 2130969272, 2130969273,
            2130969285, 2130969286, 2130969287, 2130969296, 2130969474 };

    public static final int[] STYLEABLE_s4 = new int[] { 2130969206,
            2130969269,
            2130969475, 2130969547, 2130969556 };

    /**
     * Long mixed table: four lower-range ids, then upper-range ones. It contains 2130969090 at
     * position 8 and the pair 2130969676, 2130969679 near the end.
     */
    public static final int[]              STYLEABLE_t4 = new int[] { 16842931, 16842964,
            16842973, 16843039, 2130968729, 2130969060, 2130969061, 2130969079, 2130969090,
            2130969206, 2130969261, 2130969263, 2130969265, 2130969266, 2130969267, 2130969268,
            2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279,
            2130969280, 2130969284, 2130969287, 2130969288, 2130969474, 2130969676, 2130969679,
            2130969750, 2130969751, 2130969752, 2130969753, 2130969919 };

    public static final int[] STYLEABLE_u4 = new int[] { 2130968908, 2130969803 };

    public static final int[] STYLEABLE_v4 = new int[] { 2130968683, 2130969065, 2130969066,
            2130969067, 2130969375, 2130969458, 2130969465, 2130969518, 2130969528, 2130969540,
            2130969631, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969920,
            2130969921, 2130969922 };

    public static final int[] STYLEABLE_w4 = new int[] { 16843126, 16843465, 2130969543 };

    public static final int[]              STYLEABLE_x4 = new int[] { 2130969738 };

    public static final int[] STYLEABLE_y4 = new int[] { 16842972, 16843551, 2130969343,
            2130969513, 2130969964 };

    public static final int[]              STYLEABLE_z4 = new int[] { 2130969449 };

    public static final int[]              STYLEABLE_B4 = new int[] { 2130969481, 2130969949 };

    public static final int[]              STYLEABLE_C4 = new int[] { 2130969546, 2130969555 };

    public static final int[] STYLEABLE_D4 = new int[] { 16842948, 16842987, 16842993,
            2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969303, 2130969629,
            2130969704, 2130969723 };

    public static final int[]              STYLEABLE_E4 = new int[] { 2130969254 };

    public static final int[]              STYLEABLE_F4 = new int[] { 2130968719 };

    public static final int[] STYLEABLE_H4 = new int[] { 16842970, 16843039, 16843296,
            16843364, 2130968913, 2130968973, 2130969039, 2130969201, 2130969234, 2130969300,
            2130969611, 2130969612, 2130969662, 2130969663, 2130969754, 2130969763, 2130969965 };

    /**
     * Ten ids. 2130969006 is missing between 2130969005 and 2130969007, so position 4 holds
     * 2130969005 and position 5 holds 2130969007; the skipped id appears in STYLEABLE_O2.
     */
    public static final int[] STYLEABLE_I4 = new int[] { 2130969001, 2130969002, 2130969003,
            2130969004, 2130969005, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011 };

    /**
     * Eleven ids. Positions 0 to 6 hold the full consecutive run 2130968989 to 2130968995, so
     * position i below 7 holds 2130968989 + i.
     */
    public static final int[] STYLEABLE_T4 = new int[] { 2130968989, 2130968990, 2130968991,
            2130968992, 2130968993, 2130968994, 2130968995, 2130969676, 2130969679, 2130969747,
            2130969748 };

    public static final int[] STYLEABLE_d5 = new int[] { 16842766,
            16842788, 16843078, 16843486, 16843487, 2130969204, 2130969205, 2130969294,
            2130969295, 2130969880, 2130969881, 2130969882, 2130969883, 2130969884, 2130969888,
            2130969889, 2130969890, 2130969894, 2130969924, 2130969925, 2130969926, 2130969928 };

    /**
     * Three consecutive ids, 2130969701 + i at position i.
     */
    public static final int[]              STYLEABLE_z5 = new int[] { 2130969701, 2130969702, 2130969703 };

    public static final int[] STYLEABLE_A5 = new int[] { 16843039, 2130968613, 2130968675,
            2130968697, 2130968700, 2130968701, 2130969090, 2130969459 };

    public static final int[] STYLEABLE_J5 = new int[] { 16842930, 16843126,
            16843131,
            16843362, 2130969587 };

    /**
     * Two ids. The second, 2130968980, is also element 0 of STYLEABLE_m8.
     */
    public static final int[] STYLEABLE_K5 = new int[] { 16842960, 2130968980 };

    public static final int[] STYLEABLE_L5 = new int[] { 16843036, 16843156, 16843157,
            16843158, 16843532, 16843533 };

    public static final int[]              STYLEABLE_M5 = new int[] { 16843161 };

    public static final int[]              STYLEABLE_N5 = new int[] { 2130969040 };

    public static final int[] STYLEABLE_O5 = new int[] { 16843044, 16843045, 16843074,
            2130969690, 2130969712, 2130969767, 2130969768, 2130969772, 2130969885, 2130969886,
            2130969887, 2130969923, 2130969930, 2130969931 };

    public static final int[] STYLEABLE_P5 = new int[] { 2130969947 };

    public static final int[] STYLEABLE_Q5 = new int[] { 16842754, 16842994, 16843087 };

    /**
     * Twenty-six ids rising from 2130969775 to 2130969802 with 2130969797 and 2130969799 absent.
     * Positions 0 to 21 hold 2130969775 + i, but position 22 holds 2130969798 rather than
     * 2130969797, and positions 23 to 25 hold 2130969800 to 2130969802.
     */
    public static final int[]          STYLEABLE_R5 =
            new int[] { 2130969775, 2130969776, 2130969777, 2130969778, 2130969779,
                    2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787, 2130969788,
                    2130969789, 2130969790, 2130969791, 2130969792, 2130969793, 2130969794, 2130969795, 2130969796, 2130969798,
                    2130969800, 2130969801, 2130969802 };

    /**
     * Sixteen ids, twelve lower-range then four upper-range. The last four also occur, in the same
     * order, at the end of STYLEABLE_q.
     */
    public static final int[] STYLEABLE_s6 = new int[] { 16842901, 16842902, 16842903,
            16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692,
            16844165, 2130969181, 2130969191, 2130969809, 2130969866 };

    public static final int[]              STYLEABLE_G6 = new int[] { 2130969861 };

    /**
     * Seven lower-range ids, then a long upper-range list made of several short consecutive runs.
     * It includes 2130969676 and 2130969679 side by side.
     */
    public static final int[]          STYLEABLE_I6 =
            new int[] { 16842766, 16842906, 16843039, 16843071, 16843088,
                    16843095, 16843098, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739,
                    2130968740, 2130968741, 2130968742, 2130968743, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016,
                    2130969017, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969110, 2130969111,
                    2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969120, 2130969208, 2130969209, 2130969210,
                    2130969211, 2130969216, 2130969217, 2130969218, 2130969219, 2130969560, 2130969561, 2130969562, 2130969563,
                    2130969564, 2130969575, 2130969576, 2130969577, 2130969600, 2130969601, 2130969602, 2130969676, 2130969679,
                    2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969760, 2130969761, 2130969762 };

    public static final int[] STYLEABLE_W7 = new int[] { 16842804,
            2130969104,
            2130969105 };

    /**
     * Thirty ids. Positions 5 to 10 hold the run 2130968983 to 2130968988, which STYLEABLE_a holds
     * at positions 3 to 8, two places earlier.
     */
    public static final int[]          STYLEABLE_a8 =
            new int[] { 16842927, 16843072, 2130968751, 2130968921, 2130968922,
                    2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130969394, 2130969396, 2130969460,
                    2130969474, 2130969521, 2130969522, 2130969587, 2130969755, 2130969757, 2130969758, 2130969897, 2130969901,
                    2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969908, 2130969909 };

    public static final int[] STYLEABLE_b8 = new int[] { 16842804, 16842904, 16842965,
            16842998, 16843071, 16843072, 16843087, 2130968700 };

    public static final int[]              STYLEABLE_k8 =
            new int[] { 16843552, 16843553, 16843554, 16843555,
                    16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969932 };

    public static final int[] STYLEABLE_l8 =
            new int[] { 16842960, 2130968690, 2130968976,
                    2130968977, 2130969084, 2130969302, 2130969510, 2130969565, 2130969724,
                    2130969933, 2130969935 };

    /**
     * Five ids: 2130968980 first, then the consecutive run 2130969624 to 2130969627 at positions 1
     * to 4.
     */
    public static final int[] STYLEABLE_m8 = new int[] { 2130968980,
            2130969624,
            2130969625, 2130969626, 2130969627
    };

    /**
     * Eighty-seven ids. Two lower-range ids come first, then an unbroken run from 2130968759 to
     * 2130968840, so for positions 2 to 83 element i equals 2130968757 + i. For example position
     * 50 holds 2130968807. Positions 84 to 86 then jump to 2130969548, 2130969553 and 2130969877.
     */
    public static final int[]          STYLEABLE_n8 =
            new int[] { 16842752, 16842970, 2130968759, 2130968760,
                    2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767,
                    2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774,
                    2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781,
                    2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788,
                    2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795,
                    2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802,
                    2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809,
                    2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816,
                    2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823,
                    2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830,
                    2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837,
                    2130968838, 2130968839, 2130968840, 2130969548, 2130969553, 2130969877 };

    /**
     * Three ids. The lower-range 16842964 at position 0 also opens STYLEABLE_k and STYLEABLE_O2,
     * followed here by the adjacent pair 2130968700 and 2130968701.
     */
    public static final int[] STYLEABLE_o8 = new int[] { 16842964,
            2130968700,
            2130968701 };

    /**
     * One element, 16842948, which is also position 0 of STYLEABLE_y1, STYLEABLE_z1, STYLEABLE_B1,
     * STYLEABLE_x2 and STYLEABLE_D4, but position 1 of STYLEABLE_y2.
     */
    public static final int[] STYLEABLE_p8 = new int[] { 16842948 };

    /**
     * Three lower-range ids; its first, 16842960, is also position 0 of STYLEABLE_K5 and
     * STYLEABLE_l8.
     */
    public static final int[] STYLEABLE_q8 = new int[] { 16842960, 16842994,
            16842995 };

}
