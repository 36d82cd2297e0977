package app.util;

import hh.a_2;

import ih.m_2;

import qh.h0_2;
import qh.i0_2;

/**
 * Zero-argument function object handed to g_2.a in LocaleUtils. Each call returns i0_2.b().
 */
final class MainDispatcherFactory extends m_2 implements a_2 {

    public static final MainDispatcherFactory INSTANCE = new MainDispatcherFactory();

    MainDispatcherFactory() {
        super(0);
    }

    @Override
    public final h0_2 invoke() {
        return i0_2.b();
    }
}
