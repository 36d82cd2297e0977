/*
 * Asks a list of image header parsers, in order, for an image's orientation or its image type. The
 * image can come from a file descriptor rewinder, an input stream or a byte buffer. Each public
 * method wraps its source in a one-method reader (g_2 for orientation, h_2 for type) that queries
 * a single parser and then returns the source to its start, so every parser reads the same header
 * bytes. The loops d and h stop at the first definite answer. A null stream or buffer gives -1 or
 * UNKNOWN without consulting any parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public abstract class a_2 {

    /**
     * Each parser gets a fresh buffered stream over the rewound descriptor, so parsers never share
     * a read position.
     */
    public static int a(
            List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder,
            final ArrayPool pool) throws IOException {
        return d(
                parsers,
                new g_2() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        // Declared before the try so that finally releases the stream only if it
                        // was actually constructed.
                        RecyclableBufferedInputStream is = null;
                        try {
                            is = new RecyclableBufferedInputStream(new FileInputStream(rewinder
                                    .rewindAndGet().getFileDescriptor()),
                                    pool);
                            return parser.getOrientation(is, pool);
                        } finally {
                            if (is != null) {
                                // release hands the stream's buffer back to the pool it was
                                // borrowed from.
                                is.release();
                            }
                            // Rewinding again after the parser leaves the descriptor at its start
                            // for the next parser or for the caller.
                            rewinder.rewindAndGet();
                        }
                    }
                });
    }

    public static int b(final List<ImageHeaderParser> parsers,
                        InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        // Replaying the header for each parser needs mark and reset, so a stream without them is
        // wrapped in a buffered stream that has them.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // The mark stays valid for 5242880 bytes (5 × 1024 × 1024); a parser that reads beyond
        // that can make the later reset fail.
        is.mark(5242880);
        // Copied into a final local because the anonymous class cannot capture the reassigned
        // parameter.
        final InputStream theIs = is;
        return d(
                parsers,
                new g_2() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getOrientation(theIs, byteArrayPool);
                        } finally {
                            // reset runs even when the parser throws, returning the stream to the
                            // mark for the next parser.
                            theIs.reset();
                        }
                    }
                });
    }

    public static int c(List<ImageHeaderParser> parsers, final ByteBuffer buffer,
                        final ArrayPool byteArrayPool)
            throws IOException {
        // A null buffer gives -1, the same value d returns when no parser recognizes the data.
        if (buffer == null) {
            return -1;
        }
        return d(
                parsers,
                new g_2() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getOrientation(buffer, byteArrayPool);
                        } finally {
                            // Rewinding restores the buffer's position so the next parser sees the
                            // whole header.
                            ByteBufferUtil.rewind(buffer);
                        }
                    }
                });
    }

    /**
     * Returns the first orientation other than -1 reported by the parsers, or -1 if none reports one.
     */
    private static int d(List<ImageHeaderParser> parsers,
                         g_2 parser)
            throws IOException {
        int result;
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser currentParser = parsers.get(i);
            // -1 means the parser could not tell. For example, with parsers [A, B] where A gives
            // -1 and B gives 6, the result is 6, and any parser after B is skipped.
            if ((result = parser.a(currentParser)) != -1) {
                return result;
            }
        }

        return -1;
    }

    /**
     * Works like a, except that each parser is asked for the image type.
     */
    public static ImageHeaderParser.ImageType e(
            List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder,
            final ArrayPool pool) throws IOException {
        return h(
                parsers,
                new h_2() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser)
                            throws IOException {
                        RecyclableBufferedInputStream is = null;
                        try {
                            is = new RecyclableBufferedInputStream(new FileInputStream(rewinder
                                    .rewindAndGet().getFileDescriptor()),
                                    pool);
                            return parser.getType(is);
                        } finally {
                            if (is != null) {
                                is.release();
                            }
                            rewinder.rewindAndGet();
                        }
                    }
                });
    }

    public static ImageHeaderParser.ImageType f(
            List<ImageHeaderParser> parsers, InputStream is,
            final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            // A null stream gives UNKNOWN, matching h's result when no parser recognizes the data.
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // Wrapped for the same reason as in b: each parser needs reset to replay the header.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        is.mark(5242880);

        final InputStream theIs = is;
        return h(
                parsers,
                new h_2() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser)
                            throws IOException {
                        try {
                            return parser.getType(theIs);
                        } finally {
                            // Resets even on failure so the next parser starts at the marked
                            // header.
                            theIs.reset();
                        }
                    }
                });
    }

    public static ImageHeaderParser.ImageType g(
            List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
        // Unlike c, no array pool is needed here, because getType reads the buffer directly.
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(
                parsers,
                new h_2() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser)
                            throws IOException {
                        try {
                            return parser.getType(buffer);
                        } finally {
                            // Rewinding after each parser keeps the buffer readable from the start
                            // by later parsers and by the caller.
                            ByteBufferUtil.rewind(buffer);
                        }
                    }
                });
    }

    /**
     * Returns the first type other than UNKNOWN reported by the parsers, or UNKNOWN if none reports one.
     */
    private static ImageHeaderParser.ImageType h(
            List<ImageHeaderParser> parsers,
            h_2 parser) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser currentParser = parsers.get(i);
            ImageHeaderParser.ImageType currentType = parser.a(currentParser);
            // For example, if the first parser gives UNKNOWN and the second gives a definite type,
            // that type is returned at once.
            if (currentType != ImageHeaderParser.ImageType.UNKNOWN) {
                return currentType;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Implemented once per source type; each implementation reads the type through one parser and
     * then restores its source.
     */
    private interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * The orientation counterpart of h_2; an implementation returns -1 when its parser cannot
     * tell.
     */
    private interface g_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }
}
