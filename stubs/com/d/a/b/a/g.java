// Stand-in (obfuscated name kept) for universal-image-loader's QueueProcessingType.
package com.d.a.b.a;

/**
 * Only LIFO in this stub; the library's queue type also has FIFO.
 */
public enum g { LIFO }
