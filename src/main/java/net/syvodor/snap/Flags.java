/*
 * Integer flag constants, each a distinct power of two, so they combine with bitwise OR.
 */
package net.syvodor.snap;

public interface Flags {
    int FLAG_1 = 1;
    int FLAG_512 = 1 << 9;
    int FLAG_2048 = 1 << 11;
    int FLAG_8192 = 1 << 13;
    int FLAG_16384 = 1 << 14;
    int FLAG_32768 = 1 << 15;
    int FLAG_65536 = 1 << 16;
    int FLAG_131072 = 1 << 17;

    int FLAG_16 = 1 << 4;
}
