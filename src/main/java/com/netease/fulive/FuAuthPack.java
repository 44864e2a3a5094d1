/*
 * Rebuilds a fixed 1140-byte array from per-position hash targets rather than from byte literals.
 * sha1_32 digests a byte array with SHA-1 and packs the first four digest bytes, most significant
 * first, into an int. A fills a zeroed buffer one index at a time, trying a short run of candidate
 * values at each index until sha1_32 of the whole buffer equals the constant paired with that
 * index. Because every hash covers the full buffer, each step depends on all bytes chosen before
 * it and on the zeros still after it, so the steps only work in their written order and with this
 * buffer length. The class keeps no state, so each call to A repeats the whole search and returns
 * a new array.
 */
package com.netease.fulive;

import java.security.MessageDigest;

/**
 * Has only static methods and no fields; the single MessageDigest each sha1_32 call creates and
 * the array each A call builds are local to that call.
 */
public class FuAuthPack {

    /**
     * Returns the first 32 bits of the SHA-1 digest of strb as a signed int in big-endian order,
     * or 0 if getting or running the digest throws; a real digest whose first four bytes are all
     * zero also yields 0, so the value alone does not show which case happened.
     */
    public static int sha1_32(byte[] strb) {
        try {
            // A new MessageDigest is obtained on every call, so no digest state carries over
            // between calls and concurrent callers never share one instance; the price is one
            // provider lookup per hash, which A pays for every candidate byte it tries.
            MessageDigest mdTemp = MessageDigest.getInstance("SHA1");
            // digest hashes the whole array in one pass and returns the 20-byte SHA-1 result; the
            // other sixteen bytes are dropped by the next line.
            byte[] md = mdTemp.digest(strb);
            // Masking each byte with 0xff turns it into 0..255 before the shift, so a byte 0x80
            // contributes 0x80 rather than a sign-extended run of ones; the four shifted fields
            // never overlap, so + gives the same bits as |. Example: digest bytes 0x80, 0x00,
            // 0x00, 0x01 give 0x80000001, the int -2147483647, which is why many targets in A are
            // negative.
            return ((md[0] & 0xff) << (8*3)) + ((md[1] & 0xff) << (8*2)) + ((md[2] & 0xff) << (8*1)) + ((md[3] & 0xff) << (8*0));
        } catch (Exception e) {
            // Any exception from the lookup or the digest lands here; A would then compare 0 with
            // each target, and since no target below is 0, every byte would end at the last value
            // of its range.
            return 0;
        }
    }

    // Rebuilds the data one byte at a time: each position keeps the first value of its range
    // for which the leading 32 bits of the SHA-1 of the whole buffer match the expected value.
    public static byte[] A() {
        // 0x474 is 1140, so indexes 0 to 1139, and each index is set by exactly one step below;
        // Java zero-fills the new array, and those zeros are part of every hash until a step
        // overwrites them.
        byte b[] = new byte[0x474];
        // Tries b[0] = 28 through 38, eleven candidates with the bound 39 excluded, and stops at
        // the first whose digest prefix equals the target; positions 1 to 1139 are still zero at
        // this point and are hashed along with b[0].
        for (int i = 28; i < 39; i++) {
            // Assigning before testing means that when break runs, b[0] already holds the matching
            // value; every int used in these ranges lies in -128..127, so the cast never changes
            // the value.
            b[0] = (byte) i;
            // Only a 32-bit prefix is compared, so the match picks a value from this step's listed
            // range, not from all 256 byte values; values outside 28..38 are never tried.
            if (sha1_32(b) == 1952825473)
                break;
        }
        // Starts only after b[0] is settled, because each digest here includes the chosen b[0]; a
        // different b[0] would give this step different digests to compare against the same
        // target. The range 13..27 has fifteen candidates.
        for (int i = 13; i < 28; i++) {
            b[1] = (byte) i;
            if (sha1_32(b) == 1497855952)
                break;
        }
        // If no value in 44..60 matched, the loop would end with b[2] = 60, the last one tried,
        // and every later step would hash that 60; the method has no path that reports such a
        // miss.
        for (int i = 44; i < 61; i++) {
            b[2] = (byte) i;
            if (sha1_32(b) == -471702040)
                break;
        }
        // Seventeen candidates, 38 to 54; b[0] to b[2] are fixed by now and b[4] onward are still
        // zero, and both facts shape the digests tested here.
        for (int i = 38; i < 55; i++) {
            b[3] = (byte) i;
            if (sha1_32(b) == -1453022583)
                break;
        }
        // A negative range stores negative bytes: -21 through -10 are the two's complement bytes
        // 0xEB through 0xF6, which is how byte values above 127 in unsigned terms are written in
        // these loops.
        for (int i = -21; i < -9; i++) {
            b[4] = (byte) i;
            if (sha1_32(b) == -1692345243)
                break;
        }
        // Twenty-three candidates, 16 to 38; the search is linear, so a match on 16 costs one
        // digest and a match on 38 costs twenty-three.
        for (int i = 16; i < 39; i++) {
            b[5] = (byte) i;
            if (sha1_32(b) == 273015795)
                break;
        }
        // Candidates -68 to -51, eighteen of them; each one costs a full SHA-1 over all 1140
        // bytes, so this step runs at most eighteen digests.
        for (int i = -68; i < -50; i++) {
            b[6] = (byte) i;
            if (sha1_32(b) == 575094066)
                break;
        }
        // Starting at -128 covers the smallest byte value, 0x80; stopping before -114 gives
        // fourteen candidates, 0x80 to 0x8D.
        for (int i = -128; i < -114; i++) {
            b[7] = (byte) i;
            if (sha1_32(b) == -317365500)
                break;
        }
        for (int i = 21; i < 39; i++) {
            b[8] = (byte) i;
            if (sha1_32(b) == 1641024634)
                break;
        }
        // 92 to 100 is nine candidates; the exclusive bound 101 is never written into b[9].
        for (int i = 92; i < 101; i++) {
            b[9] = (byte) i;
            if (sha1_32(b) == -541975449)
                break;
        }
        // Eight candidates, -45 to -38, the bytes 0xD3 to 0xDA; the loop variable stays an int so
        // the bound -37 can be compared without byte wraparound.
        for (int i = -45; i < -37; i++) {
            b[10] = (byte) i;
            if (sha1_32(b) == 311300804)
                break;
        }
        for (int i = 33; i < 54; i++) {
            b[11] = (byte) i;
            if (sha1_32(b) == -2018604376)
                break;
        }
        // Twenty candidates, -113 to -94, bytes 0x8F to 0xA2; b[12] is settled before b[13] is
        // touched, keeping the one-position-per-step order the targets rely on.
        for (int i = -113; i < -93; i++) {
            b[12] = (byte) i;
            if (sha1_32(b) == -1343299190)
                break;
        }
        for (int i = 56; i < 70; i++) {
            b[13] = (byte) i;
            if (sha1_32(b) == -1959806267)
                break;
        }
        for (int i = -96; i < -79; i++) {
            b[14] = (byte) i;
            if (sha1_32(b) == -683964395)
                break;
        }
        // The range -6..20 passes through 0; while i is 0, b[15] equals its initial zero and the
        // buffer is exactly as the previous step left it, so that candidate reproduces the
        // previous step's digest prefix.
        for (int i = -6; i < 21; i++) {
            b[15] = (byte) i;
            if (sha1_32(b) == -20034565)
                break;
        }
        for (int i = 5; i < 22; i++) {
            b[16] = (byte) i;
            if (sha1_32(b) == 1439684419)
                break;
        }
        for (int i = -88; i < -69; i++) {
            b[17] = (byte) i;
            if (sha1_32(b) == 1077945229)
                break;
        }
        // The same range -128..-115 is used for b[7] and b[48], but each step has its own target
        // and its own buffer state, so the ranges being equal says nothing about the chosen
        // values.
        for (int i = -128; i < -114; i++) {
            b[18] = (byte) i;
            if (sha1_32(b) == 381753558)
                break;
        }
        for (int i = -70; i < -43; i++) {
            b[19] = (byte) i;
            if (sha1_32(b) == -57463463)
                break;
        }
        // 106 to 127 ends at the largest byte value; the bound 128 is one past it and is only
        // compared, never cast, so it never wraps to -128.
        for (int i = 106; i < 128; i++) {
            b[20] = (byte) i;
            if (sha1_32(b) == 1620057775)
                break;
        }
        for (int i = -111; i < -83; i++) {
            b[21] = (byte) i;
            if (sha1_32(b) == -1857830418)
                break;
        }
        for (int i = -65; i < -52; i++) {
            b[22] = (byte) i;
            if (sha1_32(b) == 832260719)
                break;
        }
        for (int i = -58; i < -41; i++) {
            b[23] = (byte) i;
            if (sha1_32(b) == 83348553)
                break;
        }
        // Fourteen candidates, 39 to 52; by this step twenty-four bytes are fixed and the
        // remaining 1116 are still zero.
        for (int i = 39; i < 53; i++) {
            b[24] = (byte) i;
            if (sha1_32(b) == -1637893662)
                break;
        }
        for (int i = -64; i < -52; i++) {
            b[25] = (byte) i;
            if (sha1_32(b) == -380555224)
                break;
        }
        for (int i = 102; i < 112; i++) {
            b[26] = (byte) i;
            if (sha1_32(b) == 703194346)
                break;
        }
        // Twenty-six candidates, -86 to -61, the bytes 0xAA to 0xC3; a match anywhere in the range
        // breaks the loop at once, so later candidates are never hashed.
        for (int i = -86; i < -60; i++) {
            b[27] = (byte) i;
            if (sha1_32(b) == -1672972847)
                break;
        }
        for (int i = 45; i < 67; i++) {
            b[28] = (byte) i;
            if (sha1_32(b) == -1419025365)
                break;
        }
        for (int i = 52; i < 72; i++) {
            b[29] = (byte) i;
            if (sha1_32(b) == -806275970)
                break;
        }
        // Eighteen candidates, -89 to -72; if none matched, b[30] would stay at -72, the last
        // value tried.
        for (int i = -89; i < -71; i++) {
            b[30] = (byte) i;
            if (sha1_32(b) == 1927415197)
                break;
        }
        for (int i = 32; i < 46; i++) {
            b[31] = (byte) i;
            if (sha1_32(b) == 1756757664)
                break;
        }
        for (int i = 70; i < 79; i++) {
            b[32] = (byte) i;
            if (sha1_32(b) == 494615181)
                break;
        }
        // Twenty-four candidates, 49 to 72; every digest here also covers b[0] to b[32] exactly as
        // the earlier steps set them.
        for (int i = 49; i < 73; i++) {
            b[33] = (byte) i;
            if (sha1_32(b) == -1840197641)
                break;
        }
        for (int i = -48; i < -26; i++) {
            b[34] = (byte) i;
            if (sha1_32(b) == -2047329611)
                break;
        }
        for (int i = 102; i < 113; i++) {
            b[35] = (byte) i;
            if (sha1_32(b) == -1588068016)
                break;
        }
        // -12 to 8 is twenty-one candidates including 0; the zero candidate hashes the same buffer
        // as after step 35, since b[36] started as zero.
        for (int i = -12; i < 9; i++) {
            b[36] = (byte) i;
            if (sha1_32(b) == -1973131620)
                break;
        }
        for (int i = -101; i < -91; i++) {
            b[37] = (byte) i;
            if (sha1_32(b) == 484865127)
                break;
        }
        // Twenty-three candidates, -11 to 11, symmetric around 0; negative values are tried first,
        // so they win over positive ones when both would match.
        for (int i = -11; i < 12; i++) {
            b[38] = (byte) i;
            if (sha1_32(b) == 1817282683)
                break;
        }
        for (int i = 59; i < 67; i++) {
            b[39] = (byte) i;
            if (sha1_32(b) == 597268059)
                break;
        }
        for (int i = -117; i < -104; i++) {
            b[40] = (byte) i;
            if (sha1_32(b) == -1758237344)
                break;
        }
        // Sixteen candidates, -10 to 5; the test runs after each assignment, so b[41] never holds
        // a value the loop did not check.
        for (int i = -10; i < 6; i++) {
            b[41] = (byte) i;
            if (sha1_32(b) == 1975600720)
                break;
        }
        for (int i = 27; i < 45; i++) {
            b[42] = (byte) i;
            if (sha1_32(b) == -1406304254)
                break;
        }
        for (int i = -34; i < -25; i++) {
            b[43] = (byte) i;
            if (sha1_32(b) == -673096112)
                break;
        }
        // Twenty-six candidates, -36 to -11, the bytes 0xDC to 0xF5; the upper bound -10 is
        // excluded.
        for (int i = -36; i < -10; i++) {
            b[44] = (byte) i;
            if (sha1_32(b) == -176783030)
                break;
        }
        for (int i = 79; i < 98; i++) {
            b[45] = (byte) i;
            if (sha1_32(b) == 1402695918)
                break;
        }
        for (int i = -40; i < -10; i++) {
            b[46] = (byte) i;
            if (sha1_32(b) == -1074262851)
                break;
        }
        for (int i = 97; i < 117; i++) {
            b[47] = (byte) i;
            if (sha1_32(b) == 358534422)
                break;
        }
        // Fourteen candidates, 0x80 to 0x8D; this is the third step with exactly this range, each
        // against its own target.
        for (int i = -128; i < -114; i++) {
            b[48] = (byte) i;
            if (sha1_32(b) == 40719915)
                break;
        }
        // Fifteen candidates, 113 to 127; 127 is the last possible byte, so this range cannot be
        // extended upward without the cast wrapping to -128.
        for (int i = 113; i < 128; i++) {
            b[49] = (byte) i;
            if (sha1_32(b) == 849719730)
                break;
        }
        for (int i = -33; i < -4; i++) {
            b[50] = (byte) i;
            if (sha1_32(b) == 1617514700)
                break;
        }
        for (int i = 111; i < 119; i++) {
            b[51] = (byte) i;
            if (sha1_32(b) == 336357973)
                break;
        }
        for (int i = 50; i < 67; i++) {
            b[52] = (byte) i;
            if (sha1_32(b) == -1643326762)
                break;
        }
        // Only seven candidates, 27 to 33; a short range means at most seven digests before the
        // step ends.
        for (int i = 27; i < 34; i++) {
            b[53] = (byte) i;
            if (sha1_32(b) == 1358178127)
                break;
        }
        for (int i = -86; i < -79; i++) {
            b[54] = (byte) i;
            if (sha1_32(b) == -73823070)
                break;
        }
        // Four candidates, -102 to -99, the bytes 0x9A to 0x9D; if none matched, b[55] would be
        // left at -99.
        for (int i = -102; i < -98; i++) {
            b[55] = (byte) i;
            if (sha1_32(b) == 991093228)
                break;
        }
        for (int i = 98; i < 111; i++) {
            b[56] = (byte) i;
            if (sha1_32(b) == -957389443)
                break;
        }
        for (int i = -55; i < -43; i++) {
            b[57] = (byte) i;
            if (sha1_32(b) == 1587609737)
                break;
        }
        for (int i = -128; i < -110; i++) {
            b[58] = (byte) i;
            if (sha1_32(b) == 878367570)
                break;
        }
        // Six candidates, -59 to -54; positions 60 onward are still zero while these digests run.
        for (int i = -59; i < -53; i++) {
            b[59] = (byte) i;
            if (sha1_32(b) == -128606985)
                break;
        }
        // Twelve candidates, -1 to 10; 0 is the second one tried and reproduces the previous
        // step's digest, because it restores the initial value of b[60].
        for (int i = -1; i < 11; i++) {
            b[60] = (byte) i;
            if (sha1_32(b) == 1778714274)
                break;
        }
        for (int i = -114; i < -91; i++) {
            b[61] = (byte) i;
            if (sha1_32(b) == -529678771)
                break;
        }
        for (int i = -61; i < -42; i++) {
            b[62] = (byte) i;
            if (sha1_32(b) == 1420893253)
                break;
        }
        for (int i = -126; i < -104; i++) {
            b[63] = (byte) i;
            if (sha1_32(b) == -268342961)
                break;
        }
        // Fifteen candidates, 5 to 19; b[64] is set only here and never touched again, which holds
        // for every position in this method.
        for (int i = 5; i < 20; i++) {
            b[64] = (byte) i;
            if (sha1_32(b) == 1249080235)
                break;
        }
        for (int i = 15; i < 27; i++) {
            b[65] = (byte) i;
            if (sha1_32(b) == 2029057861)
                break;
        }
        for (int i = -109; i < -86; i++) {
            b[66] = (byte) i;
            if (sha1_32(b) == -1704167081)
                break;
        }
        for (int i = 19; i < 39; i++) {
            b[67] = (byte) i;
            if (sha1_32(b) == 966581599)
                break;
        }
        for (int i = 14; i < 34; i++) {
            b[68] = (byte) i;
            if (sha1_32(b) == -697957865)
                break;
        }
        for (int i = -39; i < -18; i++) {
            b[69] = (byte) i;
            if (sha1_32(b) == 1034398955)
                break;
        }
        // Twenty-six candidates, -25 to 0; since the bound is 1, the last value tried is 0, so a
        // step with no match would leave b[70] at its initial zero.
        for (int i = -25; i < 1; i++) {
            b[70] = (byte) i;
            if (sha1_32(b) == -706992216)
                break;
        }
        for (int i = -76; i < -58; i++) {
            b[71] = (byte) i;
            if (sha1_32(b) == 46549836)
                break;
        }
        for (int i = 22; i < 34; i++) {
            b[72] = (byte) i;
            if (sha1_32(b) == -2100472080)
                break;
        }
        for (int i = -58; i < -43; i++) {
            b[73] = (byte) i;
            if (sha1_32(b) == 407042037)
                break;
        }
        for (int i = 106; i < 128; i++) {
            b[74] = (byte) i;
            if (sha1_32(b) == -2001866254)
                break;
        }
        // Fifteen candidates, -14 to 0; as at b[70], exhausting the range leaves the byte at 0
        // because 0 is the final candidate.
        for (int i = -14; i < 1; i++) {
            b[75] = (byte) i;
            if (sha1_32(b) == 421949336)
                break;
        }
        for (int i = -125; i < -111; i++) {
            b[76] = (byte) i;
            if (sha1_32(b) == -1752877151)
                break;
        }
        for (int i = -10; i < 7; i++) {
            b[77] = (byte) i;
            if (sha1_32(b) == -2109451507)
                break;
        }
        for (int i = -46; i < -39; i++) {
            b[78] = (byte) i;
            if (sha1_32(b) == 1950527733)
                break;
        }
        // Four candidates, 13 to 16; at most four digests for this position.
        for (int i = 13; i < 17; i++) {
            b[79] = (byte) i;
            if (sha1_32(b) == -407116793)
                break;
        }
        // Three candidates, -70, -69 and -68, the bytes 0xBA to 0xBC; with so few values the step
        // ends after three digests at most.
        for (int i = -70; i < -67; i++) {
            b[80] = (byte) i;
            if (sha1_32(b) == -867819802)
                break;
        }
        for (int i = 54; i < 76; i++) {
            b[81] = (byte) i;
            if (sha1_32(b) == -1263410283)
                break;
        }
        for (int i = -105; i < -87; i++) {
            b[82] = (byte) i;
            if (sha1_32(b) == -1045995336)
                break;
        }
        for (int i = -51; i < -40; i++) {
            b[83] = (byte) i;
            if (sha1_32(b) == 327120977)
                break;
        }
        for (int i = 31; i < 46; i++) {
            b[84] = (byte) i;
            if (sha1_32(b) == -1914230933)
                break;
        }
        // Ten candidates, -128 to -119, the bytes 0x80 to 0x89.
        for (int i = -128; i < -118; i++) {
            b[85] = (byte) i;
            if (sha1_32(b) == -890669884)
                break;
        }
        for (int i = -6; i < 16; i++) {
            b[86] = (byte) i;
            if (sha1_32(b) == 1724791503)
                break;
        }
        // Twenty-five candidates, -25 to -1, the bytes 0xE7 to 0xFF; the bound 0 is excluded, so
        // unlike the b[70] step this one never tries the initial zero.
        for (int i = -25; i < 0; i++) {
            b[87] = (byte) i;
            if (sha1_32(b) == 340754089)
                break;
        }
        for (int i = -114; i < -102; i++) {
            b[88] = (byte) i;
            if (sha1_32(b) == -727644306)
                break;
        }
        for (int i = 24; i < 36; i++) {
            b[89] = (byte) i;
            if (sha1_32(b) == 1829859164)
                break;
        }
        for (int i = 11; i < 36; i++) {
            b[90] = (byte) i;
            if (sha1_32(b) == -922542109)
                break;
        }
        for (int i = -77; i < -60; i++) {
            b[91] = (byte) i;
            if (sha1_32(b) == 2039702315)
                break;
        }
        for (int i = -120; i < -103; i++) {
            b[92] = (byte) i;
            if (sha1_32(b) == 480471780)
                break;
        }
        // Thirteen candidates, 115 to 127, ending at the largest byte value.
        for (int i = 115; i < 128; i++) {
            b[93] = (byte) i;
            if (sha1_32(b) == -575549643)
                break;
        }
        for (int i = -62; i < -46; i++) {
            b[94] = (byte) i;
            if (sha1_32(b) == -1811851679)
                break;
        }
        // Five candidates, -41 to -37; b[0] to b[94] are part of every digest here.
        for (int i = -41; i < -36; i++) {
            b[95] = (byte) i;
            if (sha1_32(b) == -1297337635)
                break;
        }
        for (int i = 6; i < 16; i++) {
            b[96] = (byte) i;
            if (sha1_32(b) == 1325478186)
                break;
        }
        for (int i = 26; i < 46; i++) {
            b[97] = (byte) i;
            if (sha1_32(b) == -1189053511)
                break;
        }
        for (int i = -53; i < -43; i++) {
            b[98] = (byte) i;
            if (sha1_32(b) == 1281646500)
                break;
        }
        for (int i = 5; i < 29; i++) {
            b[99] = (byte) i;
            if (sha1_32(b) == -948000967)
                break;
        }
        // Fifteen candidates, 44 to 58; if none matched, b[100] would stay 58 and all later steps
        // would hash that.
        for (int i = 44; i < 59; i++) {
            b[100] = (byte) i;
            if (sha1_32(b) == -1099428077)
                break;
        }
        for (int i = 59; i < 71; i++) {
            b[101] = (byte) i;
            if (sha1_32(b) == 699389172)
                break;
        }
        for (int i = 115; i < 128; i++) {
            b[102] = (byte) i;
            if (sha1_32(b) == -866253297)
                break;
        }
        for (int i = 76; i < 91; i++) {
            b[103] = (byte) i;
            if (sha1_32(b) == 1598678200)
                break;
        }
        for (int i = -37; i < -15; i++) {
            b[104] = (byte) i;
            if (sha1_32(b) == -885736856)
                break;
        }
        // Twenty-two candidates, -28 to -7; the loop stops at the first match, so with two
        // matching values the smaller one, being tried first, wins.
        for (int i = -28; i < -6; i++) {
            b[105] = (byte) i;
            if (sha1_32(b) == -784311233)
                break;
        }
        for (int i = 106; i < 124; i++) {
            b[106] = (byte) i;
            if (sha1_32(b) == -2119065968)
                break;
        }
        for (int i = 17; i < 31; i++) {
            b[107] = (byte) i;
            if (sha1_32(b) == 980137631)
                break;
        }
        for (int i = -34; i < -16; i++) {
            b[108] = (byte) i;
            if (sha1_32(b) == -2052135196)
                break;
        }
        for (int i = -38; i < -21; i++) {
            b[109] = (byte) i;
            if (sha1_32(b) == 863285859)
                break;
        }
        // Twenty-four candidates, -20 to 3, crossing 0 after twenty tries; the zero candidate
        // rehashes the buffer as step 109 left it.
        for (int i = -20; i < 4; i++) {
            b[110] = (byte) i;
            if (sha1_32(b) == 703504056)
                break;
        }
        for (int i = 97; i < 119; i++) {
            b[111] = (byte) i;
            if (sha1_32(b) == -1425007668)
                break;
        }
        // Four candidates, -114 to -111, the bytes 0x8E to 0x91.
        for (int i = -114; i < -110; i++) {
            b[112] = (byte) i;
            if (sha1_32(b) == 198387425)
                break;
        }
        for (int i = -76; i < -52; i++) {
            b[113] = (byte) i;
            if (sha1_32(b) == 372843004)
                break;
        }
        for (int i = 24; i < 44; i++) {
            b[114] = (byte) i;
            if (sha1_32(b) == -2018026228)
                break;
        }
        for (int i = 106; i < 123; i++) {
            b[115] = (byte) i;
            if (sha1_32(b) == 565407786)
                break;
        }
        for (int i = -30; i < -7; i++) {
            b[116] = (byte) i;
            if (sha1_32(b) == 1594327739)
                break;
        }
        // Seventeen candidates, -13 to 3; ordering the steps by index keeps each digest covering
        // fixed bytes before this position and zeros after it.
        for (int i = -13; i < 4; i++) {
            b[117] = (byte) i;
            if (sha1_32(b) == 1224785715)
                break;
        }
        for (int i = 69; i < 76; i++) {
            b[118] = (byte) i;
            if (sha1_32(b) == -1005576033)
                break;
        }
        for (int i = 50; i < 66; i++) {
            b[119] = (byte) i;
            if (sha1_32(b) == -885059855)
                break;
        }
        for (int i = -107; i < -94; i++) {
            b[120] = (byte) i;
            if (sha1_32(b) == 1945569098)
                break;
        }
        // Eight candidates, 15 to 22.
        for (int i = 15; i < 23; i++) {
            b[121] = (byte) i;
            if (sha1_32(b) == 193248761)
                break;
        }
        for (int i = -46; i < -22; i++) {
            b[122] = (byte) i;
            if (sha1_32(b) == 695327576)
                break;
        }
        for (int i = -107; i < -98; i++) {
            b[123] = (byte) i;
            if (sha1_32(b) == -1392586900)
                break;
        }
        for (int i = 113; i < 124; i++) {
            b[124] = (byte) i;
            if (sha1_32(b) == -124850232)
                break;
        }
        for (int i = -5; i < 9; i++) {
            b[125] = (byte) i;
            if (sha1_32(b) == -1243691215)
                break;
        }
        // Twelve candidates, -10 to 1, so 0 is the eleventh value tried and 1 the last.
        for (int i = -10; i < 2; i++) {
            b[126] = (byte) i;
            if (sha1_32(b) == 2039434984)
                break;
        }
        for (int i = 30; i < 52; i++) {
            b[127] = (byte) i;
            if (sha1_32(b) == -2103731314)
                break;
        }
        for (int i = -3; i < 14; i++) {
            b[128] = (byte) i;
            if (sha1_32(b) == 714678846)
                break;
        }
        for (int i = -126; i < -107; i++) {
            b[129] = (byte) i;
            if (sha1_32(b) == -32904495)
                break;
        }
        for (int i = -25; i < -8; i++) {
            b[130] = (byte) i;
            if (sha1_32(b) == 630052111)
                break;
        }
        // Six candidates, 31 to 36; a miss would leave b[131] at 36.
        for (int i = 31; i < 37; i++) {
            b[131] = (byte) i;
            if (sha1_32(b) == 1072051415)
                break;
        }
        for (int i = 16; i < 42; i++) {
            b[132] = (byte) i;
            if (sha1_32(b) == -1772911551)
                break;
        }
        for (int i = -102; i < -73; i++) {
            b[133] = (byte) i;
            if (sha1_32(b) == -737830427)
                break;
        }
        for (int i = 70; i < 88; i++) {
            b[134] = (byte) i;
            if (sha1_32(b) == 2024294486)
                break;
        }
        for (int i = 108; i < 120; i++) {
            b[135] = (byte) i;
            if (sha1_32(b) == 1672870793)
                break;
        }
        // Four candidates, 32 to 35; each costs one new MessageDigest and one full-buffer hash.
        for (int i = 32; i < 36; i++) {
            b[136] = (byte) i;
            if (sha1_32(b) == 248399342)
                break;
        }
        for (int i = -30; i < -11; i++) {
            b[137] = (byte) i;
            if (sha1_32(b) == 2051587300)
                break;
        }
        for (int i = -39; i < -21; i++) {
            b[138] = (byte) i;
            if (sha1_32(b) == -677929354)
                break;
        }
        for (int i = -67; i < -55; i++) {
            b[139] = (byte) i;
            if (sha1_32(b) == 2068045178)
                break;
        }
        // Ten candidates, -109 to -100, the bytes 0x93 to 0x9C.
        for (int i = -109; i < -99; i++) {
            b[140] = (byte) i;
            if (sha1_32(b) == -1681761597)
                break;
        }
        for (int i = -48; i < -39; i++) {
            b[141] = (byte) i;
            if (sha1_32(b) == -1305729620)
                break;
        }
        for (int i = -50; i < -30; i++) {
            b[142] = (byte) i;
            if (sha1_32(b) == -110130587)
                break;
        }
        for (int i = -63; i < -49; i++) {
            b[143] = (byte) i;
            if (sha1_32(b) == 1814435559)
                break;
        }
        for (int i = 69; i < 84; i++) {
            b[144] = (byte) i;
            if (sha1_32(b) == 1417498910)
                break;
        }
        // Fifteen candidates, -17 to -3; the bound -2 is excluded.
        for (int i = -17; i < -2; i++) {
            b[145] = (byte) i;
            if (sha1_32(b) == 316053752)
                break;
        }
        for (int i = -66; i < -41; i++) {
            b[146] = (byte) i;
            if (sha1_32(b) == 1495535970)
                break;
        }
        for (int i = -96; i < -84; i++) {
            b[147] = (byte) i;
            if (sha1_32(b) == -856807475)
                break;
        }
        for (int i = -76; i < -58; i++) {
            b[148] = (byte) i;
            if (sha1_32(b) == 1604310489)
                break;
        }
        for (int i = -118; i < -105; i++) {
            b[149] = (byte) i;
            if (sha1_32(b) == 802817191)
                break;
        }
        // Nineteen candidates, 64 to 82; the method has no early exit, so even after this step all
        // remaining positions run.
        for (int i = 64; i < 83; i++) {
            b[150] = (byte) i;
            if (sha1_32(b) == 1788458492)
                break;
        }
        for (int i = 70; i < 96; i++) {
            b[151] = (byte) i;
            if (sha1_32(b) == 741619336)
                break;
        }
        for (int i = 45; i < 55; i++) {
            b[152] = (byte) i;
            if (sha1_32(b) == -2070385668)
                break;
        }
        for (int i = -48; i < -33; i++) {
            b[153] = (byte) i;
            if (sha1_32(b) == -274416043)
                break;
        }
        for (int i = -51; i < -44; i++) {
            b[154] = (byte) i;
            if (sha1_32(b) == -500255725)
                break;
        }
        // Eight candidates, -123 to -116, the bytes 0x85 to 0x8C.
        for (int i = -123; i < -115; i++) {
            b[155] = (byte) i;
            if (sha1_32(b) == -1792451915)
                break;
        }
        for (int i = -91; i < -79; i++) {
            b[156] = (byte) i;
            if (sha1_32(b) == 427485658)
                break;
        }
        for (int i = 59; i < 73; i++) {
            b[157] = (byte) i;
            if (sha1_32(b) == 1890121691)
                break;
        }
        for (int i = -77; i < -68; i++) {
            b[158] = (byte) i;
            if (sha1_32(b) == 950170324)
                break;
        }
        for (int i = 87; i < 97; i++) {
            b[159] = (byte) i;
            if (sha1_32(b) == -991128025)
                break;
        }
        for (int i = 71; i < 91; i++) {
            b[160] = (byte) i;
            if (sha1_32(b) == 697985421)
                break;
        }
        // Three candidates, -101 to -99, the bytes 0x9B to 0x9D.
        for (int i = -101; i < -98; i++) {
            b[161] = (byte) i;
            if (sha1_32(b) == -999366623)
                break;
        }
        for (int i = -114; i < -98; i++) {
            b[162] = (byte) i;
            if (sha1_32(b) == -295635129)
                break;
        }
        for (int i = 56; i < 70; i++) {
            b[163] = (byte) i;
            if (sha1_32(b) == 1848028428)
                break;
        }
        for (int i = -61; i < -48; i++) {
            b[164] = (byte) i;
            if (sha1_32(b) == -1210696012)
                break;
        }
        for (int i = 17; i < 41; i++) {
            b[165] = (byte) i;
            if (sha1_32(b) == -824067049)
                break;
        }
        // Fifteen candidates, 99 to 113.
        for (int i = 99; i < 114; i++) {
            b[166] = (byte) i;
            if (sha1_32(b) == 1491443407)
                break;
        }
        for (int i = 112; i < 126; i++) {
            b[167] = (byte) i;
            if (sha1_32(b) == -317183102)
                break;
        }
        for (int i = -120; i < -102; i++) {
            b[168] = (byte) i;
            if (sha1_32(b) == -777528658)
                break;
        }
        for (int i = -128; i < -115; i++) {
            b[169] = (byte) i;
            if (sha1_32(b) == -1486306680)
                break;
        }
        for (int i = -34; i < -13; i++) {
            b[170] = (byte) i;
            if (sha1_32(b) == 778617329)
                break;
        }
        // Six candidates, 41 to 46; the step only sees the fixed prefix b[0] to b[170] and zeros
        // from b[172] on.
        for (int i = 41; i < 47; i++) {
            b[171] = (byte) i;
            if (sha1_32(b) == -1557754732)
                break;
        }
        for (int i = -72; i < -52; i++) {
            b[172] = (byte) i;
            if (sha1_32(b) == -1024562377)
                break;
        }
        for (int i = -94; i < -64; i++) {
            b[173] = (byte) i;
            if (sha1_32(b) == 1123188317)
                break;
        }
        for (int i = 60; i < 79; i++) {
            b[174] = (byte) i;
            if (sha1_32(b) == -485037389)
                break;
        }
        for (int i = -94; i < -73; i++) {
            b[175] = (byte) i;
            if (sha1_32(b) == 257224360)
                break;
        }
        // Twenty-three candidates, -125 to -103; a miss would leave b[176] at -103.
        for (int i = -125; i < -102; i++) {
            b[176] = (byte) i;
            if (sha1_32(b) == -1174467435)
                break;
        }
        for (int i = -112; i < -103; i++) {
            b[177] = (byte) i;
            if (sha1_32(b) == -1160953767)
                break;
        }
        for (int i = -120; i < -104; i++) {
            b[178] = (byte) i;
            if (sha1_32(b) == -334799520)
                break;
        }
        for (int i = 106; i < 128; i++) {
            b[179] = (byte) i;
            if (sha1_32(b) == 1740421236)
                break;
        }
        // Sixteen candidates, -29 to -14.
        for (int i = -29; i < -13; i++) {
            b[180] = (byte) i;
            if (sha1_32(b) == 1738591507)
                break;
        }
        for (int i = 47; i < 58; i++) {
            b[181] = (byte) i;
            if (sha1_32(b) == -2113861492)
                break;
        }
        for (int i = 38; i < 59; i++) {
            b[182] = (byte) i;
            if (sha1_32(b) == -890978828)
                break;
        }
        for (int i = 88; i < 101; i++) {
            b[183] = (byte) i;
            if (sha1_32(b) == -984762523)
                break;
        }
        for (int i = 48; i < 69; i++) {
            b[184] = (byte) i;
            if (sha1_32(b) == 1922138232)
                break;
        }
        // Twelve candidates, 11 to 22; like every step, the result depends on the exact 1140-byte
        // length, since the trailing zeros are hashed too.
        for (int i = 11; i < 23; i++) {
            b[185] = (byte) i;
            if (sha1_32(b) == 80632097)
                break;
        }
        for (int i = -30; i < -12; i++) {
            b[186] = (byte) i;
            if (sha1_32(b) == 112945038)
                break;
        }
        for (int i = -128; i < -113; i++) {
            b[187] = (byte) i;
            if (sha1_32(b) == 475926049)
                break;
        }
        for (int i = -58; i < -50; i++) {
            b[188] = (byte) i;
            if (sha1_32(b) == 402846735)
                break;
        }
        for (int i = -79; i < -66; i++) {
            b[189] = (byte) i;
            if (sha1_32(b) == -1725390379)
                break;
        }
        // Twenty-four candidates, -21 to 2, crossing zero; 0 is the twenty-second value tried.
        for (int i = -21; i < 3; i++) {
            b[190] = (byte) i;
            if (sha1_32(b) == 1616629845)
                break;
        }
        for (int i = -59; i < -36; i++) {
            b[191] = (byte) i;
            if (sha1_32(b) == 1660861682)
                break;
        }
        for (int i = 55; i < 72; i++) {
            b[192] = (byte) i;
            if (sha1_32(b) == 1051998385)
                break;
        }
        for (int i = -81; i < -67; i++) {
            b[193] = (byte) i;
            if (sha1_32(b) == -1189830727)
                break;
        }
        for (int i = 64; i < 82; i++) {
            b[194] = (byte) i;
            if (sha1_32(b) == 692211921)
                break;
        }
        // Seven candidates, -39 to -33.
        for (int i = -39; i < -32; i++) {
            b[195] = (byte) i;
            if (sha1_32(b) == -1311869734)
                break;
        }
        for (int i = 38; i < 64; i++) {
            b[196] = (byte) i;
            if (sha1_32(b) == 2033935792)
                break;
        }
        for (int i = 104; i < 115; i++) {
            b[197] = (byte) i;
            if (sha1_32(b) == 1941643342)
                break;
        }
        for (int i = 89; i < 98; i++) {
            b[198] = (byte) i;
            if (sha1_32(b) == -648094927)
                break;
        }
        for (int i = 40; i < 52; i++) {
            b[199] = (byte) i;
            if (sha1_32(b) == 512109096)
                break;
        }
        // Twenty-seven candidates, -3 to 23; 0 is the fourth value tried and repeats the previous
        // step's digest.
        for (int i = -3; i < 24; i++) {
            b[200] = (byte) i;
            if (sha1_32(b) == 721754400)
                break;
        }
        for (int i = -80; i < -67; i++) {
            b[201] = (byte) i;
            if (sha1_32(b) == -656577151)
                break;
        }
        for (int i = -31; i < -19; i++) {
            b[202] = (byte) i;
            if (sha1_32(b) == -1441280238)
                break;
        }
        for (int i = -118; i < -101; i++) {
            b[203] = (byte) i;
            if (sha1_32(b) == -1575369309)
                break;
        }
        // Thirty-one candidates, -30 to 0, among the widest ranges here; ending at 0 means a miss
        // would leave b[204] at its initial zero.
        for (int i = -30; i < 1; i++) {
            b[204] = (byte) i;
            if (sha1_32(b) == 2090265758)
                break;
        }
        for (int i = -110; i < -87; i++) {
            b[205] = (byte) i;
            if (sha1_32(b) == 300208356)
                break;
        }
        // Seven candidates, 102 to 108.
        for (int i = 102; i < 109; i++) {
            b[206] = (byte) i;
            if (sha1_32(b) == 17913765)
                break;
        }
        for (int i = 106; i < 121; i++) {
            b[207] = (byte) i;
            if (sha1_32(b) == -891961076)
                break;
        }
        for (int i = 58; i < 76; i++) {
            b[208] = (byte) i;
            if (sha1_32(b) == -727629623)
                break;
        }
        for (int i = -128; i < -117; i++) {
            b[209] = (byte) i;
            if (sha1_32(b) == -1529532699)
                break;
        }
        // Eighteen candidates, 110 to 127, reaching the top of the byte range.
        for (int i = 110; i < 128; i++) {
            b[210] = (byte) i;
            if (sha1_32(b) == -950968129)
                break;
        }
        for (int i = 38; i < 46; i++) {
            b[211] = (byte) i;
            if (sha1_32(b) == 73465777)
                break;
        }
        for (int i = -43; i < -12; i++) {
            b[212] = (byte) i;
            if (sha1_32(b) == 1175180854)
                break;
        }
        for (int i = -41; i < -33; i++) {
            b[213] = (byte) i;
            if (sha1_32(b) == 2096144734)
                break;
        }
        for (int i = 101; i < 116; i++) {
            b[214] = (byte) i;
            if (sha1_32(b) == 362394653)
                break;
        }
        for (int i = 96; i < 113; i++) {
            b[215] = (byte) i;
            if (sha1_32(b) == 1558244688)
                break;
        }
        // Seven candidates, 121 to 127, the seven largest byte values.
        for (int i = 121; i < 128; i++) {
            b[216] = (byte) i;
            if (sha1_32(b) == 68181673)
                break;
        }
        for (int i = -96; i < -86; i++) {
            b[217] = (byte) i;
            if (sha1_32(b) == -557095093)
                break;
        }
        for (int i = -76; i < -50; i++) {
            b[218] = (byte) i;
            if (sha1_32(b) == 699393594)
                break;
        }
        for (int i = -71; i < -42; i++) {
            b[219] = (byte) i;
            if (sha1_32(b) == 1921912729)
                break;
        }
        // Eighteen candidates, -28 to -11.
        for (int i = -28; i < -10; i++) {
            b[220] = (byte) i;
            if (sha1_32(b) == -826237692)
                break;
        }
        for (int i = -63; i < -41; i++) {
            b[221] = (byte) i;
            if (sha1_32(b) == -723601694)
                break;
        }
        for (int i = 92; i < 107; i++) {
            b[222] = (byte) i;
            if (sha1_32(b) == -626060234)
                break;
        }
        for (int i = -19; i < -6; i++) {
            b[223] = (byte) i;
            if (sha1_32(b) == -653409431)
                break;
        }
        for (int i = -9; i < 10; i++) {
            b[224] = (byte) i;
            if (sha1_32(b) == -1908138464)
                break;
        }
        // Three candidates, 46, 47 and 48; a miss would leave 48.
        for (int i = 46; i < 49; i++) {
            b[225] = (byte) i;
            if (sha1_32(b) == -1534842847)
                break;
        }
        for (int i = 56; i < 71; i++) {
            b[226] = (byte) i;
            if (sha1_32(b) == 1704786542)
                break;
        }
        for (int i = 76; i < 93; i++) {
            b[227] = (byte) i;
            if (sha1_32(b) == -1162773148)
                break;
        }
        for (int i = -22; i < 0; i++) {
            b[228] = (byte) i;
            if (sha1_32(b) == 409600983)
                break;
        }
        for (int i = -59; i < -48; i++) {
            b[229] = (byte) i;
            if (sha1_32(b) == -2114574012)
                break;
        }
        // Eleven candidates, 75 to 85.
        for (int i = 75; i < 86; i++) {
            b[230] = (byte) i;
            if (sha1_32(b) == -1608677865)
                break;
        }
        for (int i = 12; i < 24; i++) {
            b[231] = (byte) i;
            if (sha1_32(b) == 705350801)
                break;
        }
        for (int i = 52; i < 68; i++) {
            b[232] = (byte) i;
            if (sha1_32(b) == 1925108815)
                break;
        }
        for (int i = 48; i < 66; i++) {
            b[233] = (byte) i;
            if (sha1_32(b) == 158076420)
                break;
        }
        // Twenty-six candidates, 1 to 26; starting at 1 skips the initial zero, so no candidate
        // here reproduces the previous digest.
        for (int i = 1; i < 27; i++) {
            b[234] = (byte) i;
            if (sha1_32(b) == -1708067298)
                break;
        }
        for (int i = 32; i < 45; i++) {
            b[235] = (byte) i;
            if (sha1_32(b) == -518484255)
                break;
        }
        for (int i = -123; i < -102; i++) {
            b[236] = (byte) i;
            if (sha1_32(b) == 1106544462)
                break;
        }
        for (int i = -80; i < -51; i++) {
            b[237] = (byte) i;
            if (sha1_32(b) == -1830807420)
                break;
        }
        for (int i = 105; i < 121; i++) {
            b[238] = (byte) i;
            if (sha1_32(b) == -648683596)
                break;
        }
        for (int i = 67; i < 90; i++) {
            b[239] = (byte) i;
            if (sha1_32(b) == 923039906)
                break;
        }
        // Eighteen candidates, -128 to -111, the bytes 0x80 to 0x91.
        for (int i = -128; i < -110; i++) {
            b[240] = (byte) i;
            if (sha1_32(b) == 1461143851)
                break;
        }
        for (int i = -109; i < -98; i++) {
            b[241] = (byte) i;
            if (sha1_32(b) == -266174660)
                break;
        }
        for (int i = 56; i < 73; i++) {
            b[242] = (byte) i;
            if (sha1_32(b) == 1243066565)
                break;
        }
        for (int i = -77; i < -60; i++) {
            b[243] = (byte) i;
            if (sha1_32(b) == -2006609599)
                break;
        }
        for (int i = -44; i < -20; i++) {
            b[244] = (byte) i;
            if (sha1_32(b) == 1051329400)
                break;
        }
        // Eight candidates, -128 to -121, the bytes 0x80 to 0x87.
        for (int i = -128; i < -120; i++) {
            b[245] = (byte) i;
            if (sha1_32(b) == 84061622)
                break;
        }
        for (int i = 46; i < 62; i++) {
            b[246] = (byte) i;
            if (sha1_32(b) == 1552520651)
                break;
        }
        for (int i = 44; i < 57; i++) {
            b[247] = (byte) i;
            if (sha1_32(b) == 1433373064)
                break;
        }
        for (int i = 111; i < 128; i++) {
            b[248] = (byte) i;
            if (sha1_32(b) == 1240011061)
                break;
        }
        // Nineteen candidates, 0 to 18; the very first try, 0, hashes the buffer unchanged from
        // step 248, so it repeats that step's digest.
        for (int i = 0; i < 19; i++) {
            b[249] = (byte) i;
            if (sha1_32(b) == 688167142)
                break;
        }
        for (int i = 59; i < 80; i++) {
            b[250] = (byte) i;
            if (sha1_32(b) == 860783269)
                break;
        }
        // Twenty-four candidates, -1 to 22, with 0 second.
        for (int i = -1; i < 23; i++) {
            b[251] = (byte) i;
            if (sha1_32(b) == 1990863130)
                break;
        }
        for (int i = 107; i < 128; i++) {
            b[252] = (byte) i;
            if (sha1_32(b) == -891569775)
                break;
        }
        for (int i = 18; i < 34; i++) {
            b[253] = (byte) i;
            if (sha1_32(b) == 349218261)
                break;
        }
        for (int i = 1; i < 12; i++) {
            b[254] = (byte) i;
            if (sha1_32(b) == -806020808)
                break;
        }
        for (int i = 68; i < 96; i++) {
            b[255] = (byte) i;
            if (sha1_32(b) == 757005813)
                break;
        }
        // Only -32 and -31, the bytes 0xE0 and 0xE1; b[256] ends at -31 both when -31 matches and
        // when neither does, so only a match on -32 leaves -32.
        for (int i = -32; i < -30; i++) {
            b[256] = (byte) i;
            if (sha1_32(b) == -1327399869)
                break;
        }
        for (int i = 73; i < 85; i++) {
            b[257] = (byte) i;
            if (sha1_32(b) == 554539389)
                break;
        }
        for (int i = 19; i < 38; i++) {
            b[258] = (byte) i;
            if (sha1_32(b) == -270642902)
                break;
        }
        for (int i = -3; i < 11; i++) {
            b[259] = (byte) i;
            if (sha1_32(b) == 889375757)
                break;
        }
        for (int i = -74; i < -59; i++) {
            b[260] = (byte) i;
            if (sha1_32(b) == -2132492583)
                break;
        }
        // Twenty-two candidates, 69 to 90.
        for (int i = 69; i < 91; i++) {
            b[261] = (byte) i;
            if (sha1_32(b) == 259264085)
                break;
        }
        for (int i = 45; i < 57; i++) {
            b[262] = (byte) i;
            if (sha1_32(b) == -2062143163)
                break;
        }
        for (int i = 33; i < 52; i++) {
            b[263] = (byte) i;
            if (sha1_32(b) == 853270635)
                break;
        }
        for (int i = 4; i < 18; i++) {
            b[264] = (byte) i;
            if (sha1_32(b) == -1032162620)
                break;
        }
        for (int i = 55; i < 68; i++) {
            b[265] = (byte) i;
            if (sha1_32(b) == 1008043861)
                break;
        }
        // Thirty-one candidates, 72 to 102, one of the widest ranges; at worst thirty-one
        // full-buffer digests for this one byte.
        for (int i = 72; i < 103; i++) {
            b[266] = (byte) i;
            if (sha1_32(b) == 1836941114)
                break;
        }
        for (int i = 57; i < 73; i++) {
            b[267] = (byte) i;
            if (sha1_32(b) == -155067571)
                break;
        }
        for (int i = -14; i < 6; i++) {
            b[268] = (byte) i;
            if (sha1_32(b) == 824516558)
                break;
        }
        for (int i = -27; i < -7; i++) {
            b[269] = (byte) i;
            if (sha1_32(b) == 516283238)
                break;
        }
        // Sixteen candidates, 97 to 112.
        for (int i = 97; i < 113; i++) {
            b[270] = (byte) i;
            if (sha1_32(b) == -1611095032)
                break;
        }
        for (int i = -40; i < -26; i++) {
            b[271] = (byte) i;
            if (sha1_32(b) == -262833479)
                break;
        }
        for (int i = -51; i < -35; i++) {
            b[272] = (byte) i;
            if (sha1_32(b) == 1733723818)
                break;
        }
        for (int i = 87; i < 103; i++) {
            b[273] = (byte) i;
            if (sha1_32(b) == 487155345)
                break;
        }
        for (int i = -128; i < -115; i++) {
            b[274] = (byte) i;
            if (sha1_32(b) == 501873138)
                break;
        }
        for (int i = -34; i < -9; i++) {
            b[275] = (byte) i;
            if (sha1_32(b) == -594850962)
                break;
        }
        // Seven candidates, -122 to -116, the bytes 0x86 to 0x8C.
        for (int i = -122; i < -115; i++) {
            b[276] = (byte) i;
            if (sha1_32(b) == -1834799517)
                break;
        }
        for (int i = -101; i < -86; i++) {
            b[277] = (byte) i;
            if (sha1_32(b) == 552219350)
                break;
        }
        for (int i = -95; i < -77; i++) {
            b[278] = (byte) i;
            if (sha1_32(b) == 1674256040)
                break;
        }
        for (int i = -51; i < -24; i++) {
            b[279] = (byte) i;
            if (sha1_32(b) == -266507757)
                break;
        }
        for (int i = -36; i < -20; i++) {
            b[280] = (byte) i;
            if (sha1_32(b) == -1207110474)
                break;
        }
        // Twenty-three candidates, 105 to 127.
        for (int i = 105; i < 128; i++) {
            b[281] = (byte) i;
            if (sha1_32(b) == -868467610)
                break;
        }
        for (int i = -110; i < -97; i++) {
            b[282] = (byte) i;
            if (sha1_32(b) == -587798666)
                break;
        }
        for (int i = -124; i < -114; i++) {
            b[283] = (byte) i;
            if (sha1_32(b) == 1989589764)
                break;
        }
        for (int i = 15; i < 24; i++) {
            b[284] = (byte) i;
            if (sha1_32(b) == 1819472700)
                break;
        }
        for (int i = -81; i < -64; i++) {
            b[285] = (byte) i;
            if (sha1_32(b) == 1386202709)
                break;
        }
        // Twenty-six candidates, -124 to -99, the bytes 0x84 to 0x9D.
        for (int i = -124; i < -98; i++) {
            b[286] = (byte) i;
            if (sha1_32(b) == -1143220994)
                break;
        }
        for (int i = -52; i < -35; i++) {
            b[287] = (byte) i;
            if (sha1_32(b) == 1830301656)
                break;
        }
        // Eight candidates, 64 to 71.
        for (int i = 64; i < 72; i++) {
            b[288] = (byte) i;
            if (sha1_32(b) == -1840831044)
                break;
        }
        for (int i = -114; i < -93; i++) {
            b[289] = (byte) i;
            if (sha1_32(b) == 1427247342)
                break;
        }
        for (int i = -89; i < -74; i++) {
            b[290] = (byte) i;
            if (sha1_32(b) == 673096747)
                break;
        }
        for (int i = 73; i < 93; i++) {
            b[291] = (byte) i;
            if (sha1_32(b) == 1973560224)
                break;
        }
        // The range holds only 83, so b[292] is set to 83 and the loop ends whether or not the
        // digest matches; the comparison here never changes the outcome.
        for (int i = 83; i < 84; i++) {
            b[292] = (byte) i;
            if (sha1_32(b) == 2026763388)
                break;
        }
        for (int i = 61; i < 73; i++) {
            b[293] = (byte) i;
            if (sha1_32(b) == 1992970507)
                break;
        }
        for (int i = -58; i < -42; i++) {
            b[294] = (byte) i;
            if (sha1_32(b) == -268163155)
                break;
        }
        for (int i = 46; i < 54; i++) {
            b[295] = (byte) i;
            if (sha1_32(b) == -1719807889)
                break;
        }
        for (int i = -54; i < -37; i++) {
            b[296] = (byte) i;
            if (sha1_32(b) == 1996828745)
                break;
        }
        // Fifteen candidates, -39 to -25.
        for (int i = -39; i < -24; i++) {
            b[297] = (byte) i;
            if (sha1_32(b) == -1510270330)
                break;
        }
        for (int i = -47; i < -36; i++) {
            b[298] = (byte) i;
            if (sha1_32(b) == 490107630)
                break;
        }
        for (int i = 111; i < 128; i++) {
            b[299] = (byte) i;
            if (sha1_32(b) == 9311506)
                break;
        }
        for (int i = 12; i < 34; i++) {
            b[300] = (byte) i;
            if (sha1_32(b) == 1498094350)
                break;
        }
        // Four candidates, 124 to 127, the four largest byte values.
        for (int i = 124; i < 128; i++) {
            b[301] = (byte) i;
            if (sha1_32(b) == -510760724)
                break;
        }
        for (int i = -101; i < -88; i++) {
            b[302] = (byte) i;
            if (sha1_32(b) == -841429174)
                break;
        }
        for (int i = -46; i < -21; i++) {
            b[303] = (byte) i;
            if (sha1_32(b) == -909558096)
                break;
        }
        for (int i = 65; i < 79; i++) {
            b[304] = (byte) i;
            if (sha1_32(b) == -787944201)
                break;
        }
        for (int i = -59; i < -45; i++) {
            b[305] = (byte) i;
            if (sha1_32(b) == 1481405956)
                break;
        }
        // Twenty-nine candidates, -32 to -4, the bytes 0xE0 to 0xFC.
        for (int i = -32; i < -3; i++) {
            b[306] = (byte) i;
            if (sha1_32(b) == 2077708962)
                break;
        }
        for (int i = -69; i < -56; i++) {
            b[307] = (byte) i;
            if (sha1_32(b) == 1827722255)
                break;
        }
        for (int i = -121; i < -102; i++) {
            b[308] = (byte) i;
            if (sha1_32(b) == -116417047)
                break;
        }
        // Four candidates, 85 to 88.
        for (int i = 85; i < 89; i++) {
            b[309] = (byte) i;
            if (sha1_32(b) == -1371943556)
                break;
        }
        for (int i = -83; i < -59; i++) {
            b[310] = (byte) i;
            if (sha1_32(b) == -826583885)
                break;
        }
        for (int i = -48; i < -40; i++) {
            b[311] = (byte) i;
            if (sha1_32(b) == 1857642152)
                break;
        }
        for (int i = 88; i < 92; i++) {
            b[312] = (byte) i;
            if (sha1_32(b) == -843570145)
                break;
        }
        for (int i = 42; i < 57; i++) {
            b[313] = (byte) i;
            if (sha1_32(b) == -972528676)
                break;
        }
        for (int i = -58; i < -47; i++) {
            b[314] = (byte) i;
            if (sha1_32(b) == 1039321958)
                break;
        }
        for (int i = 5; i < 28; i++) {
            b[315] = (byte) i;
            if (sha1_32(b) == -2019273858)
                break;
        }
        for (int i = -96; i < -78; i++) {
            b[316] = (byte) i;
            if (sha1_32(b) == 268593303)
                break;
        }
        // Four candidates, 100 to 103; this and the next step each run at most four digests.
        for (int i = 100; i < 104; i++) {
            b[317] = (byte) i;
            if (sha1_32(b) == -1656137066)
                break;
        }
        // Four candidates, 82 to 85.
        for (int i = 82; i < 86; i++) {
            b[318] = (byte) i;
            if (sha1_32(b) == 2066937772)
                break;
        }
        for (int i = 28; i < 46; i++) {
            b[319] = (byte) i;
            if (sha1_32(b) == 1795902501)
                break;
        }
        for (int i = 90; i < 113; i++) {
            b[320] = (byte) i;
            if (sha1_32(b) == 1309481964)
                break;
        }
        for (int i = -42; i < -31; i++) {
            b[321] = (byte) i;
            if (sha1_32(b) == -2026607912)
                break;
        }
        for (int i = 91; i < 98; i++) {
            b[322] = (byte) i;
            if (sha1_32(b) == -402921553)
                break;
        }
        // Three candidates, 83 to 85.
        for (int i = 83; i < 86; i++) {
            b[323] = (byte) i;
            if (sha1_32(b) == -2009074161)
                break;
        }
        for (int i = -80; i < -50; i++) {
            b[324] = (byte) i;
            if (sha1_32(b) == 1892216436)
                break;
        }
        // Seven candidates, -14 to -8, the bytes 0xF2 to 0xF8.
        for (int i = -14; i < -7; i++) {
            b[325] = (byte) i;
            if (sha1_32(b) == -1352227713)
                break;
        }
        for (int i = 24; i < 45; i++) {
            b[326] = (byte) i;
            if (sha1_32(b) == -585033760)
                break;
        }
        for (int i = -2; i < 13; i++) {
            b[327] = (byte) i;
            if (sha1_32(b) == -1157309382)
                break;
        }
        for (int i = 119; i < 124; i++) {
            b[328] = (byte) i;
            if (sha1_32(b) == -676329933)
                break;
        }
        // Only -44 and -43, the bytes 0xD4 and 0xD5; b[329] ends at -43 both on a match of -43 and
        // on no match at all.
        for (int i = -44; i < -42; i++) {
            b[329] = (byte) i;
            if (sha1_32(b) == 1993121612)
                break;
        }
        for (int i = 55; i < 72; i++) {
            b[330] = (byte) i;
            if (sha1_32(b) == -820476888)
                break;
        }
        for (int i = 4; i < 27; i++) {
            b[331] = (byte) i;
            if (sha1_32(b) == -2060451410)
                break;
        }
        for (int i = 58; i < 69; i++) {
            b[332] = (byte) i;
            if (sha1_32(b) == 494151412)
                break;
        }
        for (int i = 1; i < 14; i++) {
            b[333] = (byte) i;
            if (sha1_32(b) == -859987183)
                break;
        }
        // Twenty-three candidates, 94 to 116.
        for (int i = 94; i < 117; i++) {
            b[334] = (byte) i;
            if (sha1_32(b) == 1108462297)
                break;
        }
        for (int i = -48; i < -40; i++) {
            b[335] = (byte) i;
            if (sha1_32(b) == 515369310)
                break;
        }
        for (int i = -109; i < -90; i++) {
            b[336] = (byte) i;
            if (sha1_32(b) == 1048472901)
                break;
        }
        for (int i = 27; i < 38; i++) {
            b[337] = (byte) i;
            if (sha1_32(b) == -1165537256)
                break;
        }
        for (int i = 36; i < 52; i++) {
            b[338] = (byte) i;
            if (sha1_32(b) == -1994331028)
                break;
        }
        for (int i = -128; i < -119; i++) {
            b[339] = (byte) i;
            if (sha1_32(b) == 1744224332)
                break;
        }
        // Sixteen candidates, 75 to 90.
        for (int i = 75; i < 91; i++) {
            b[340] = (byte) i;
            if (sha1_32(b) == 1692061740)
                break;
        }
        for (int i = -77; i < -70; i++) {
            b[341] = (byte) i;
            if (sha1_32(b) == 1302434874)
                break;
        }
        for (int i = -82; i < -59; i++) {
            b[342] = (byte) i;
            if (sha1_32(b) == 1712103065)
                break;
        }
        for (int i = 37; i < 63; i++) {
            b[343] = (byte) i;
            if (sha1_32(b) == 981767210)
                break;
        }
        for (int i = 92; i < 116; i++) {
            b[344] = (byte) i;
            if (sha1_32(b) == 1992598934)
                break;
        }
        for (int i = 94; i < 120; i++) {
            b[345] = (byte) i;
            if (sha1_32(b) == -2040989998)
                break;
        }
        // Five candidates, 5 to 9.
        for (int i = 5; i < 10; i++) {
            b[346] = (byte) i;
            if (sha1_32(b) == -1857622620)
                break;
        }
        for (int i = -2; i < 21; i++) {
            b[347] = (byte) i;
            if (sha1_32(b) == -891282863)
                break;
        }
        for (int i = 48; i < 71; i++) {
            b[348] = (byte) i;
            if (sha1_32(b) == -466254497)
                break;
        }
        for (int i = 115; i < 123; i++) {
            b[349] = (byte) i;
            if (sha1_32(b) == 1342276758)
                break;
        }
        // Twenty-three candidates, 89 to 111.
        for (int i = 89; i < 112; i++) {
            b[350] = (byte) i;
            if (sha1_32(b) == -785816985)
                break;
        }
        for (int i = 106; i < 122; i++) {
            b[351] = (byte) i;
            if (sha1_32(b) == 1375124280)
                break;
        }
        for (int i = -111; i < -104; i++) {
            b[352] = (byte) i;
            if (sha1_32(b) == 792417181)
                break;
        }
        for (int i = -118; i < -105; i++) {
            b[353] = (byte) i;
            if (sha1_32(b) == -764059670)
                break;
        }
        for (int i = 9; i < 18; i++) {
            b[354] = (byte) i;
            if (sha1_32(b) == 1817132076)
                break;
        }
        for (int i = 44; i < 64; i++) {
            b[355] = (byte) i;
            if (sha1_32(b) == -1944798089)
                break;
        }
        for (int i = -117; i < -94; i++) {
            b[356] = (byte) i;
            if (sha1_32(b) == -1003443041)
                break;
        }
        for (int i = -38; i < -25; i++) {
            b[357] = (byte) i;
            if (sha1_32(b) == -1594627982)
                break;
        }
        for (int i = 26; i < 48; i++) {
            b[358] = (byte) i;
            if (sha1_32(b) == -935997244)
                break;
        }
        for (int i = -87; i < -61; i++) {
            b[359] = (byte) i;
            if (sha1_32(b) == 205031536)
                break;
        }
        for (int i = -14; i < 6; i++) {
            b[360] = (byte) i;
            if (sha1_32(b) == -1782282644)
                break;
        }
        // Twenty-four candidates, 104 to 127.
        for (int i = 104; i < 128; i++) {
            b[361] = (byte) i;
            if (sha1_32(b) == -670445172)
                break;
        }
        for (int i = 94; i < 114; i++) {
            b[362] = (byte) i;
            if (sha1_32(b) == -764358509)
                break;
        }
        for (int i = 55; i < 71; i++) {
            b[363] = (byte) i;
            if (sha1_32(b) == -468215253)
                break;
        }
        for (int i = 115; i < 128; i++) {
            b[364] = (byte) i;
            if (sha1_32(b) == -1408305254)
                break;
        }
        for (int i = -82; i < -65; i++) {
            b[365] = (byte) i;
            if (sha1_32(b) == 707683247)
                break;
        }
        // Fourteen candidates, -68 to -55.
        for (int i = -68; i < -54; i++) {
            b[366] = (byte) i;
            if (sha1_32(b) == 1840133145)
                break;
        }
        for (int i = -25; i < -5; i++) {
            b[367] = (byte) i;
            if (sha1_32(b) == -1749900201)
                break;
        }
        for (int i = -77; i < -67; i++) {
            b[368] = (byte) i;
            if (sha1_32(b) == 1418258494)
                break;
        }
        for (int i = 77; i < 102; i++) {
            b[369] = (byte) i;
            if (sha1_32(b) == -140723788)
                break;
        }
        for (int i = 5; i < 20; i++) {
            b[370] = (byte) i;
            if (sha1_32(b) == -891432228)
                break;
        }
        for (int i = -67; i < -61; i++) {
            b[371] = (byte) i;
            if (sha1_32(b) == 802856676)
                break;
        }
        // Four candidates, 97 to 100.
        for (int i = 97; i < 101; i++) {
            b[372] = (byte) i;
            if (sha1_32(b) == 148995633)
                break;
        }
        for (int i = 29; i < 49; i++) {
            b[373] = (byte) i;
            if (sha1_32(b) == 1174969477)
                break;
        }
        for (int i = -9; i < 13; i++) {
            b[374] = (byte) i;
            if (sha1_32(b) == -138977412)
                break;
        }
        for (int i = 89; i < 107; i++) {
            b[375] = (byte) i;
            if (sha1_32(b) == 1150725540)
                break;
        }
        for (int i = 58; i < 67; i++) {
            b[376] = (byte) i;
            if (sha1_32(b) == -1419694905)
                break;
        }
        // Eighteen candidates, -10 to 7, with 0 eleventh.
        for (int i = -10; i < 8; i++) {
            b[377] = (byte) i;
            if (sha1_32(b) == -106463124)
                break;
        }
        for (int i = 2; i < 15; i++) {
            b[378] = (byte) i;
            if (sha1_32(b) == 2061354956)
                break;
        }
        for (int i = -8; i < 16; i++) {
            b[379] = (byte) i;
            if (sha1_32(b) == -143106661)
                break;
        }
        for (int i = -26; i < -18; i++) {
            b[380] = (byte) i;
            if (sha1_32(b) == 515632853)
                break;
        }
        // Eight candidates, 8 to 15.
        for (int i = 8; i < 16; i++) {
            b[381] = (byte) i;
            if (sha1_32(b) == -147191069)
                break;
        }
        for (int i = -21; i < -4; i++) {
            b[382] = (byte) i;
            if (sha1_32(b) == -1172972512)
                break;
        }
        for (int i = -26; i < -17; i++) {
            b[383] = (byte) i;
            if (sha1_32(b) == 1849375758)
                break;
        }
        for (int i = -128; i < -117; i++) {
            b[384] = (byte) i;
            if (sha1_32(b) == -1164419427)
                break;
        }
        for (int i = -68; i < -45; i++) {
            b[385] = (byte) i;
            if (sha1_32(b) == 1763132176)
                break;
        }
        for (int i = 55; i < 78; i++) {
            b[386] = (byte) i;
            if (sha1_32(b) == -2002649276)
                break;
        }
        for (int i = -56; i < -35; i++) {
            b[387] = (byte) i;
            if (sha1_32(b) == 1137151161)
                break;
        }
        // Fifteen candidates, -16 to -2, the bytes 0xF0 to 0xFE; the bound -1 is excluded, so 0xFF
        // is never tried.
        for (int i = -16; i < -1; i++) {
            b[388] = (byte) i;
            if (sha1_32(b) == -313308380)
                break;
        }
        for (int i = -99; i < -80; i++) {
            b[389] = (byte) i;
            if (sha1_32(b) == 1709746892)
                break;
        }
        for (int i = -71; i < -59; i++) {
            b[390] = (byte) i;
            if (sha1_32(b) == -1913612422)
                break;
        }
        for (int i = 67; i < 80; i++) {
            b[391] = (byte) i;
            if (sha1_32(b) == -1350161610)
                break;
        }
        for (int i = -43; i < -23; i++) {
            b[392] = (byte) i;
            if (sha1_32(b) == 600817470)
                break;
        }
        // Six candidates, -98 to -93.
        for (int i = -98; i < -92; i++) {
            b[393] = (byte) i;
            if (sha1_32(b) == -738809125)
                break;
        }
        for (int i = -3; i < 26; i++) {
            b[394] = (byte) i;
            if (sha1_32(b) == -2012043659)
                break;
        }
        for (int i = 72; i < 80; i++) {
            b[395] = (byte) i;
            if (sha1_32(b) == 1409831341)
                break;
        }
        for (int i = -39; i < -28; i++) {
            b[396] = (byte) i;
            if (sha1_32(b) == 1558327718)
                break;
        }
        for (int i = -128; i < -105; i++) {
            b[397] = (byte) i;
            if (sha1_32(b) == -1792250899)
                break;
        }
        for (int i = 83; i < 98; i++) {
            b[398] = (byte) i;
            if (sha1_32(b) == 1946017269)
                break;
        }
        for (int i = -107; i < -83; i++) {
            b[399] = (byte) i;
            if (sha1_32(b) == -603778169)
                break;
        }
        // Six candidates, 25 to 30.
        for (int i = 25; i < 31; i++) {
            b[400] = (byte) i;
            if (sha1_32(b) == -950028227)
                break;
        }
        for (int i = -100; i < -76; i++) {
            b[401] = (byte) i;
            if (sha1_32(b) == 834175718)
                break;
        }
        for (int i = 3; i < 23; i++) {
            b[402] = (byte) i;
            if (sha1_32(b) == -1334055353)
                break;
        }
        for (int i = -80; i < -55; i++) {
            b[403] = (byte) i;
            if (sha1_32(b) == 1718405816)
                break;
        }
        for (int i = -75; i < -68; i++) {
            b[404] = (byte) i;
            if (sha1_32(b) == 924686833)
                break;
        }
        // Five candidates, -128 to -124, the bytes 0x80 to 0x84.
        for (int i = -128; i < -123; i++) {
            b[405] = (byte) i;
            if (sha1_32(b) == 70665418)
                break;
        }
        for (int i = -122; i < -109; i++) {
            b[406] = (byte) i;
            if (sha1_32(b) == 1117858799)
                break;
        }
        for (int i = -48; i < -40; i++) {
            b[407] = (byte) i;
            if (sha1_32(b) == 1910412073)
                break;
        }
        for (int i = -42; i < -26; i++) {
            b[408] = (byte) i;
            if (sha1_32(b) == -657290997)
                break;
        }
        for (int i = 59; i < 68; i++) {
            b[409] = (byte) i;
            if (sha1_32(b) == 539344097)
                break;
        }
        // Five candidates, 49 to 53; a miss would leave b[410] at 53.
        for (int i = 49; i < 54; i++) {
            b[410] = (byte) i;
            if (sha1_32(b) == 1335881269)
                break;
        }
        for (int i = -13; i < 1; i++) {
            b[411] = (byte) i;
            if (sha1_32(b) == 1335881269)
                break;
        }
        for (int i = -21; i < -15; i++) {
            b[412] = (byte) i;
            if (sha1_32(b) == 1187548189)
                break;
        }
        for (int i = 67; i < 82; i++) {
            b[413] = (byte) i;
            if (sha1_32(b) == 1696232574)
                break;
        }
        for (int i = 103; i < 126; i++) {
            b[414] = (byte) i;
            if (sha1_32(b) == -2031827403)
                break;
        }
        // Nine candidates, 5 to 13.
        for (int i = 5; i < 14; i++) {
            b[415] = (byte) i;
            if (sha1_32(b) == -1729519397)
                break;
        }
        for (int i = -63; i < -52; i++) {
            b[416] = (byte) i;
            if (sha1_32(b) == 929823259)
                break;
        }
        for (int i = 4; i < 21; i++) {
            b[417] = (byte) i;
            if (sha1_32(b) == -987423316)
                break;
        }
        for (int i = 104; i < 122; i++) {
            b[418] = (byte) i;
            if (sha1_32(b) == -1681195571)
                break;
        }
        for (int i = -128; i < -118; i++) {
            b[419] = (byte) i;
            if (sha1_32(b) == 435279031)
                break;
        }
        // Twenty-six candidates, -70 to -45.
        for (int i = -70; i < -44; i++) {
            b[420] = (byte) i;
            if (sha1_32(b) == -862927606)
                break;
        }
        for (int i = 34; i < 50; i++) {
            b[421] = (byte) i;
            if (sha1_32(b) == 108852507)
                break;
        }
        for (int i = -81; i < -55; i++) {
            b[422] = (byte) i;
            if (sha1_32(b) == 2119422559)
                break;
        }
        for (int i = -31; i < 0; i++) {
            b[423] = (byte) i;
            if (sha1_32(b) == 251849705)
                break;
        }
        for (int i = 55; i < 69; i++) {
            b[424] = (byte) i;
            if (sha1_32(b) == 1467397124)
                break;
        }
        // Twenty-eight candidates, -108 to -81; at worst twenty-eight digests of the full buffer.
        for (int i = -108; i < -80; i++) {
            b[425] = (byte) i;
            if (sha1_32(b) == 60068699)
                break;
        }
        for (int i = -124; i < -104; i++) {
            b[426] = (byte) i;
            if (sha1_32(b) == -263571477)
                break;
        }
        for (int i = 80; i < 87; i++) {
            b[427] = (byte) i;
            if (sha1_32(b) == -1566288613)
                break;
        }
        for (int i = -41; i < -27; i++) {
            b[428] = (byte) i;
            if (sha1_32(b) == 1195187624)
                break;
        }
        for (int i = -13; i < 3; i++) {
            b[429] = (byte) i;
            if (sha1_32(b) == -394075338)
                break;
        }
        // Sixteen candidates, -126 to -111.
        for (int i = -126; i < -110; i++) {
            b[430] = (byte) i;
            if (sha1_32(b) == -1348241368)
                break;
        }
        for (int i = 51; i < 79; i++) {
            b[431] = (byte) i;
            if (sha1_32(b) == 1056930023)
                break;
        }
        for (int i = 8; i < 29; i++) {
            b[432] = (byte) i;
            if (sha1_32(b) == -2128477854)
                break;
        }
        for (int i = -17; i < 3; i++) {
            b[433] = (byte) i;
            if (sha1_32(b) == -955755561)
                break;
        }
        for (int i = 113; i < 123; i++) {
            b[434] = (byte) i;
            if (sha1_32(b) == 1749128197)
                break;
        }
        // Eight candidates, 62 to 69.
        for (int i = 62; i < 70; i++) {
            b[435] = (byte) i;
            if (sha1_32(b) == -225842370)
                break;
        }
        for (int i = -34; i < -19; i++) {
            b[436] = (byte) i;
            if (sha1_32(b) == 573590404)
                break;
        }
        for (int i = 18; i < 35; i++) {
            b[437] = (byte) i;
            if (sha1_32(b) == 677212688)
                break;
        }
        for (int i = 74; i < 96; i++) {
            b[438] = (byte) i;
            if (sha1_32(b) == -1266167620)
                break;
        }
        for (int i = -125; i < -109; i++) {
            b[439] = (byte) i;
            if (sha1_32(b) == -396303219)
                break;
        }
        // Ten candidates, -4 to 5, with 0 fifth.
        for (int i = -4; i < 6; i++) {
            b[440] = (byte) i;
            if (sha1_32(b) == 364364823)
                break;
        }
        for (int i = -79; i < -64; i++) {
            b[441] = (byte) i;
            if (sha1_32(b) == -1079221928)
                break;
        }
        for (int i = -45; i < -29; i++) {
            b[442] = (byte) i;
            if (sha1_32(b) == -1202585991)
                break;
        }
        for (int i = 14; i < 25; i++) {
            b[443] = (byte) i;
            if (sha1_32(b) == -1343001885)
                break;
        }
        for (int i = 14; i < 30; i++) {
            b[444] = (byte) i;
            if (sha1_32(b) == 648569852)
                break;
        }
        for (int i = -107; i < -85; i++) {
            b[445] = (byte) i;
            if (sha1_32(b) == 1406776429)
                break;
        }
        // Thirteen candidates, 114 to 126; the bound is 127, so unlike the ranges ending at 128
        // this one never tries 127.
        for (int i = 114; i < 127; i++) {
            b[446] = (byte) i;
            if (sha1_32(b) == 210139755)
                break;
        }
        for (int i = 89; i < 109; i++) {
            b[447] = (byte) i;
            if (sha1_32(b) == -288451962)
                break;
        }
        for (int i = -68; i < -41; i++) {
            b[448] = (byte) i;
            if (sha1_32(b) == 2103246525)
                break;
        }
        // Three candidates, 113 to 115.
        for (int i = 113; i < 116; i++) {
            b[449] = (byte) i;
            if (sha1_32(b) == -1113438541)
                break;
        }
        for (int i = 95; i < 116; i++) {
            b[450] = (byte) i;
            if (sha1_32(b) == -98875787)
                break;
        }
        for (int i = -82; i < -60; i++) {
            b[451] = (byte) i;
            if (sha1_32(b) == -495628785)
                break;
        }
        for (int i = -66; i < -50; i++) {
            b[452] = (byte) i;
            if (sha1_32(b) == 1620723956)
                break;
        }
        for (int i = -6; i < 6; i++) {
            b[453] = (byte) i;
            if (sha1_32(b) == 76702134)
                break;
        }
        for (int i = 47; i < 56; i++) {
            b[454] = (byte) i;
            if (sha1_32(b) == 314951053)
                break;
        }
        // Five candidates, 79 to 83.
        for (int i = 79; i < 84; i++) {
            b[455] = (byte) i;
            if (sha1_32(b) == -1361709326)
                break;
        }
        for (int i = -39; i < -22; i++) {
            b[456] = (byte) i;
            if (sha1_32(b) == 123989564)
                break;
        }
        for (int i = 64; i < 87; i++) {
            b[457] = (byte) i;
            if (sha1_32(b) == -1459722159)
                break;
        }
        for (int i = 45; i < 73; i++) {
            b[458] = (byte) i;
            if (sha1_32(b) == -1390698258)
                break;
        }
        for (int i = -63; i < -47; i++) {
            b[459] = (byte) i;
            if (sha1_32(b) == 49406821)
                break;
        }
        // Fourteen candidates, -28 to -15.
        for (int i = -28; i < -14; i++) {
            b[460] = (byte) i;
            if (sha1_32(b) == 1002428111)
                break;
        }
        for (int i = -38; i < -14; i++) {
            b[461] = (byte) i;
            if (sha1_32(b) == -142352479)
                break;
        }
        for (int i = 106; i < 128; i++) {
            b[462] = (byte) i;
            if (sha1_32(b) == 204643472)
                break;
        }
        for (int i = 83; i < 97; i++) {
            b[463] = (byte) i;
            if (sha1_32(b) == -725414688)
                break;
        }
        for (int i = 53; i < 65; i++) {
            b[464] = (byte) i;
            if (sha1_32(b) == 1709097985)
                break;
        }
        for (int i = 89; i < 101; i++) {
            b[465] = (byte) i;
            if (sha1_32(b) == 783345547)
                break;
        }
        for (int i = -100; i < -73; i++) {
            b[466] = (byte) i;
            if (sha1_32(b) == 758324422)
                break;
        }
        // The range holds only -87, byte 0xA9, so b[467] is set to it and the step ends after one
        // digest whatever the comparison says.
        for (int i = -87; i < -86; i++) {
            b[467] = (byte) i;
            if (sha1_32(b) == -756484495)
                break;
        }
        for (int i = -6; i < 6; i++) {
            b[468] = (byte) i;
            if (sha1_32(b) == 1134213354)
                break;
        }
        for (int i = -39; i < -20; i++) {
            b[469] = (byte) i;
            if (sha1_32(b) == 266513165)
                break;
        }
        // Eighteen candidates, 42 to 59.
        for (int i = 42; i < 60; i++) {
            b[470] = (byte) i;
            if (sha1_32(b) == 749010765)
                break;
        }
        for (int i = -75; i < -62; i++) {
            b[471] = (byte) i;
            if (sha1_32(b) == -18145302)
                break;
        }
        for (int i = -86; i < -64; i++) {
            b[472] = (byte) i;
            if (sha1_32(b) == 902023004)
                break;
        }
        for (int i = -96; i < -71; i++) {
            b[473] = (byte) i;
            if (sha1_32(b) == -960089922)
                break;
        }
        for (int i = 63; i < 73; i++) {
            b[474] = (byte) i;
            if (sha1_32(b) == -1725597801)
                break;
        }
        // Nine candidates, -40 to -32.
        for (int i = -40; i < -31; i++) {
            b[475] = (byte) i;
            if (sha1_32(b) == 937683743)
                break;
        }
        for (int i = -58; i < -40; i++) {
            b[476] = (byte) i;
            if (sha1_32(b) == -994783532)
                break;
        }
        for (int i = 80; i < 86; i++) {
            b[477] = (byte) i;
            if (sha1_32(b) == 1763849229)
                break;
        }
        for (int i = 52; i < 63; i++) {
            b[478] = (byte) i;
            if (sha1_32(b) == 1962448878)
                break;
        }
        for (int i = -70; i < -62; i++) {
            b[479] = (byte) i;
            if (sha1_32(b) == 420038489)
                break;
        }
        for (int i = -19; i < -1; i++) {
            b[480] = (byte) i;
            if (sha1_32(b) == 692005942)
                break;
        }
        // Thirty-one candidates, 25 to 55.
        for (int i = 25; i < 56; i++) {
            b[481] = (byte) i;
            if (sha1_32(b) == 2082747739)
                break;
        }
        // Three candidates, -85 to -83, the bytes 0xAB to 0xAD.
        for (int i = -85; i < -82; i++) {
            b[482] = (byte) i;
            if (sha1_32(b) == -1540612453)
                break;
        }
        for (int i = -4; i < 11; i++) {
            b[483] = (byte) i;
            if (sha1_32(b) == 513923383)
                break;
        }
        for (int i = 26; i < 38; i++) {
            b[484] = (byte) i;
            if (sha1_32(b) == 1027152957)
                break;
        }
        for (int i = 39; i < 51; i++) {
            b[485] = (byte) i;
            if (sha1_32(b) == 1848121938)
                break;
        }
        for (int i = -76; i < -68; i++) {
            b[486] = (byte) i;
            if (sha1_32(b) == -654056181)
                break;
        }
        for (int i = -113; i < -103; i++) {
            b[487] = (byte) i;
            if (sha1_32(b) == 1992637812)
                break;
        }
        for (int i = -2; i < 19; i++) {
            b[488] = (byte) i;
            if (sha1_32(b) == -883675313)
                break;
        }
        // Five candidates, 101 to 105.
        for (int i = 101; i < 106; i++) {
            b[489] = (byte) i;
            if (sha1_32(b) == -1560181826)
                break;
        }
        for (int i = -75; i < -61; i++) {
            b[490] = (byte) i;
            if (sha1_32(b) == 1981915620)
                break;
        }
        for (int i = 30; i < 47; i++) {
            b[491] = (byte) i;
            if (sha1_32(b) == 1022245217)
                break;
        }
        for (int i = 82; i < 110; i++) {
            b[492] = (byte) i;
            if (sha1_32(b) == -1707146995)
                break;
        }
        for (int i = 116; i < 128; i++) {
            b[493] = (byte) i;
            if (sha1_32(b) == 1809338915)
                break;
        }
        // Six candidates, 68 to 73.
        for (int i = 68; i < 74; i++) {
            b[494] = (byte) i;
            if (sha1_32(b) == -1343743850)
                break;
        }
        for (int i = -91; i < -83; i++) {
            b[495] = (byte) i;
            if (sha1_32(b) == 1801493431)
                break;
        }
        for (int i = 88; i < 105; i++) {
            b[496] = (byte) i;
            if (sha1_32(b) == -854732237)
                break;
        }
        for (int i = -31; i < -21; i++) {
            b[497] = (byte) i;
            if (sha1_32(b) == -1406256575)
                break;
        }
        for (int i = -23; i < -3; i++) {
            b[498] = (byte) i;
            if (sha1_32(b) == 885751634)
                break;
        }
        for (int i = -113; i < -102; i++) {
            b[499] = (byte) i;
            if (sha1_32(b) == -634110949)
                break;
        }
        // Fifteen candidates, 43 to 57.
        for (int i = 43; i < 58; i++) {
            b[500] = (byte) i;
            if (sha1_32(b) == 1384261453)
                break;
        }
        for (int i = -51; i < -36; i++) {
            b[501] = (byte) i;
            if (sha1_32(b) == 617795506)
                break;
        }
        for (int i = -75; i < -57; i++) {
            b[502] = (byte) i;
            if (sha1_32(b) == 670838399)
                break;
        }
        for (int i = -40; i < -25; i++) {
            b[503] = (byte) i;
            if (sha1_32(b) == -74468746)
                break;
        }
        for (int i = -81; i < -68; i++) {
            b[504] = (byte) i;
            if (sha1_32(b) == 382129543)
                break;
        }
        // Nine candidates, 119 to 127.
        for (int i = 119; i < 128; i++) {
            b[505] = (byte) i;
            if (sha1_32(b) == -155530153)
                break;
        }
        for (int i = -119; i < -98; i++) {
            b[506] = (byte) i;
            if (sha1_32(b) == -1812944083)
                break;
        }
        for (int i = 30; i < 46; i++) {
            b[507] = (byte) i;
            if (sha1_32(b) == -1035424452)
                break;
        }
        for (int i = -56; i < -35; i++) {
            b[508] = (byte) i;
            if (sha1_32(b) == -1745586519)
                break;
        }
        for (int i = 25; i < 44; i++) {
            b[509] = (byte) i;
            if (sha1_32(b) == 1573806117)
                break;
        }
        for (int i = 80; i < 97; i++) {
            b[510] = (byte) i;
            if (sha1_32(b) == 528977351)
                break;
        }
        // Seventeen candidates, -13 to 3, with 0 fourteenth.
        for (int i = -13; i < 4; i++) {
            b[511] = (byte) i;
            if (sha1_32(b) == -1882476907)
                break;
        }
        for (int i = 40; i < 62; i++) {
            b[512] = (byte) i;
            if (sha1_32(b) == -2030557863)
                break;
        }
        for (int i = 92; i < 112; i++) {
            b[513] = (byte) i;
            // 1318178 is 0x00141D22, so this target asks for a digest whose first byte is 0x00
            // followed by 0x14, 0x1D and 0x22; positive targets below 16777216 always have a zero
            // first byte.
            if (sha1_32(b) == 1318178)
                break;
        }
        for (int i = -83; i < -70; i++) {
            b[514] = (byte) i;
            if (sha1_32(b) == -1098981975)
                break;
        }
        for (int i = 62; i < 79; i++) {
            b[515] = (byte) i;
            if (sha1_32(b) == -978107910)
                break;
        }
        // Thirty candidates, 55 to 84.
        for (int i = 55; i < 85; i++) {
            b[516] = (byte) i;
            if (sha1_32(b) == -1987296057)
                break;
        }
        for (int i = 82; i < 103; i++) {
            b[517] = (byte) i;
            if (sha1_32(b) == 244791867)
                break;
        }
        for (int i = -121; i < -108; i++) {
            b[518] = (byte) i;
            if (sha1_32(b) == -1860887390)
                break;
        }
        for (int i = -66; i < -49; i++) {
            b[519] = (byte) i;
            if (sha1_32(b) == 1518509650)
                break;
        }
        for (int i = -88; i < -73; i++) {
            b[520] = (byte) i;
            if (sha1_32(b) == 234127122)
                break;
        }
        for (int i = -119; i < -104; i++) {
            b[521] = (byte) i;
            if (sha1_32(b) == -1880811187)
                break;
        }
        // Eleven candidates, -1 to 9, with 0 second.
        for (int i = -1; i < 10; i++) {
            b[522] = (byte) i;
            if (sha1_32(b) == -1706059612)
                break;
        }
        for (int i = -74; i < -55; i++) {
            b[523] = (byte) i;
            if (sha1_32(b) == -658533257)
                break;
        }
        for (int i = 48; i < 69; i++) {
            b[524] = (byte) i;
            if (sha1_32(b) == -299722586)
                break;
        }
        for (int i = 45; i < 64; i++) {
            b[525] = (byte) i;
            if (sha1_32(b) == 1741534171)
                break;
        }
        // Four candidates, 32 to 35.
        for (int i = 32; i < 36; i++) {
            b[526] = (byte) i;
            if (sha1_32(b) == -468838374)
                break;
        }
        for (int i = -53; i < -36; i++) {
            b[527] = (byte) i;
            if (sha1_32(b) == 721649629)
                break;
        }
        for (int i = 48; i < 54; i++) {
            b[528] = (byte) i;
            if (sha1_32(b) == 583392212)
                break;
        }
        for (int i = 92; i < 105; i++) {
            b[529] = (byte) i;
            if (sha1_32(b) == 102554774)
                break;
        }
        for (int i = -77; i < -66; i++) {
            b[530] = (byte) i;
            if (sha1_32(b) == 1627214988)
                break;
        }
        for (int i = 31; i < 41; i++) {
            b[531] = (byte) i;
            if (sha1_32(b) == 1572094387)
                break;
        }
        for (int i = 113; i < 128; i++) {
            b[532] = (byte) i;
            if (sha1_32(b) == -853750091)
                break;
        }
        for (int i = 74; i < 100; i++) {
            b[533] = (byte) i;
            if (sha1_32(b) == -1853202160)
                break;
        }
        // Fifteen candidates, 86 to 100.
        for (int i = 86; i < 101; i++) {
            b[534] = (byte) i;
            if (sha1_32(b) == 1371551819)
                break;
        }
        for (int i = 108; i < 128; i++) {
            b[535] = (byte) i;
            if (sha1_32(b) == -401008795)
                break;
        }
        for (int i = -89; i < -65; i++) {
            b[536] = (byte) i;
            if (sha1_32(b) == -197536001)
                break;
        }
        for (int i = -89; i < -76; i++) {
            b[537] = (byte) i;
            if (sha1_32(b) == 140897117)
                break;
        }
        for (int i = -55; i < -34; i++) {
            b[538] = (byte) i;
            if (sha1_32(b) == -1344693219)
                break;
        }
        for (int i = 10; i < 29; i++) {
            b[539] = (byte) i;
            if (sha1_32(b) == -1984771450)
                break;
        }
        for (int i = -15; i < -3; i++) {
            b[540] = (byte) i;
            if (sha1_32(b) == -1642247842)
                break;
        }
        // Four candidates, 14 to 17.
        for (int i = 14; i < 18; i++) {
            b[541] = (byte) i;
            if (sha1_32(b) == 405511180)
                break;
        }
        // Seven candidates, -106 to -100, the bytes 0x96 to 0x9C.
        for (int i = -106; i < -99; i++) {
            b[542] = (byte) i;
            if (sha1_32(b) == 971470557)
                break;
        }
        for (int i = -118; i < -92; i++) {
            b[543] = (byte) i;
            if (sha1_32(b) == 62902087)
                break;
        }
        for (int i = 67; i < 83; i++) {
            b[544] = (byte) i;
            if (sha1_32(b) == 1794377650)
                break;
        }
        for (int i = -99; i < -90; i++) {
            b[545] = (byte) i;
            if (sha1_32(b) == 525688199)
                break;
        }
        for (int i = -44; i < -31; i++) {
            b[546] = (byte) i;
            if (sha1_32(b) == 549706249)
                break;
        }
        for (int i = -110; i < -94; i++) {
            b[547] = (byte) i;
            if (sha1_32(b) == 1531961970)
                break;
        }
        for (int i = -126; i < -116; i++) {
            b[548] = (byte) i;
            if (sha1_32(b) == -2065658493)
                break;
        }
        // Seven candidates, 121 to 127.
        for (int i = 121; i < 128; i++) {
            b[549] = (byte) i;
            if (sha1_32(b) == 1223217781)
                break;
        }
        for (int i = -47; i < -28; i++) {
            b[550] = (byte) i;
            if (sha1_32(b) == 704331476)
                break;
        }
        for (int i = 82; i < 106; i++) {
            b[551] = (byte) i;
            if (sha1_32(b) == 287393187)
                break;
        }
        for (int i = -88; i < -69; i++) {
            b[552] = (byte) i;
            if (sha1_32(b) == -106637845)
                break;
        }
        for (int i = 37; i < 49; i++) {
            b[553] = (byte) i;
            if (sha1_32(b) == -1952371315)
                break;
        }
        for (int i = -128; i < -120; i++) {
            b[554] = (byte) i;
            if (sha1_32(b) == -312254202)
                break;
        }
        // Six candidates, -77 to -72.
        for (int i = -77; i < -71; i++) {
            b[555] = (byte) i;
            if (sha1_32(b) == -1585236146)
                break;
        }
        for (int i = 73; i < 81; i++) {
            b[556] = (byte) i;
            if (sha1_32(b) == -88679407)
                break;
        }
        for (int i = 41; i < 60; i++) {
            b[557] = (byte) i;
            if (sha1_32(b) == -517512134)
                break;
        }
        for (int i = -41; i < -13; i++) {
            b[558] = (byte) i;
            if (sha1_32(b) == -350671758)
                break;
        }
        for (int i = 48; i < 58; i++) {
            b[559] = (byte) i;
            if (sha1_32(b) == -996086297)
                break;
        }
        // Twenty-one candidates, 4 to 24.
        for (int i = 4; i < 25; i++) {
            b[560] = (byte) i;
            if (sha1_32(b) == -257480928)
                break;
        }
        for (int i = -62; i < -46; i++) {
            b[561] = (byte) i;
            if (sha1_32(b) == -1491169228)
                break;
        }
        for (int i = 60; i < 73; i++) {
            b[562] = (byte) i;
            if (sha1_32(b) == -1905538148)
                break;
        }
        for (int i = -22; i < -10; i++) {
            b[563] = (byte) i;
            if (sha1_32(b) == 1530948980)
                break;
        }
        for (int i = 41; i < 49; i++) {
            b[564] = (byte) i;
            if (sha1_32(b) == -1583447987)
                break;
        }
        // Fourteen candidates, 113 to 126; 127 is excluded by the bound.
        for (int i = 113; i < 127; i++) {
            b[565] = (byte) i;
            if (sha1_32(b) == -1977017249)
                break;
        }
        for (int i = -101; i < -87; i++) {
            b[566] = (byte) i;
            if (sha1_32(b) == 793391238)
                break;
        }
        for (int i = -117; i < -98; i++) {
            b[567] = (byte) i;
            if (sha1_32(b) == -1764489371)
                break;
        }
        for (int i = -66; i < -45; i++) {
            b[568] = (byte) i;
            if (sha1_32(b) == 1199502482)
                break;
        }
        for (int i = 16; i < 32; i++) {
            b[569] = (byte) i;
            if (sha1_32(b) == -231029900)
                break;
        }
        for (int i = -110; i < -97; i++) {
            b[570] = (byte) i;
            if (sha1_32(b) == 719843711)
                break;
        }
        for (int i = 5; i < 27; i++) {
            b[571] = (byte) i;
            if (sha1_32(b) == -1283800164)
                break;
        }
        // The range holds only -30, byte 0xE2; the loop writes it and ends after one digest, so
        // the comparison has no effect on b[572].
        for (int i = -30; i < -29; i++) {
            b[572] = (byte) i;
            if (sha1_32(b) == 666757053)
                break;
        }
        for (int i = 50; i < 57; i++) {
            b[573] = (byte) i;
            if (sha1_32(b) == -1039952374)
                break;
        }
        // Five candidates, -30 to -26.
        for (int i = -30; i < -25; i++) {
            b[574] = (byte) i;
            if (sha1_32(b) == -1217066294)
                break;
        }
        for (int i = -126; i < -115; i++) {
            b[575] = (byte) i;
            if (sha1_32(b) == -629904240)
                break;
        }
        for (int i = -26; i < -11; i++) {
            b[576] = (byte) i;
            if (sha1_32(b) == 875523414)
                break;
        }
        for (int i = -39; i < -31; i++) {
            b[577] = (byte) i;
            if (sha1_32(b) == 537113451)
                break;
        }
        for (int i = -30; i < -9; i++) {
            b[578] = (byte) i;
            if (sha1_32(b) == 616177088)
                break;
        }
        // Four candidates, -128 to -125, the bytes 0x80 to 0x83.
        for (int i = -128; i < -124; i++) {
            b[579] = (byte) i;
            if (sha1_32(b) == -1931416574)
                break;
        }
        for (int i = 119; i < 128; i++) {
            b[580] = (byte) i;
            if (sha1_32(b) == -1756861506)
                break;
        }
        for (int i = -95; i < -84; i++) {
            b[581] = (byte) i;
            if (sha1_32(b) == 1490305560)
                break;
        }
        for (int i = 76; i < 89; i++) {
            b[582] = (byte) i;
            // -4147923 is 0xFFC0B52D, so the matching digest starts with the bytes 0xFF, 0xC0,
            // 0xB5, 0x2D; the sign comes only from the top bit of the first digest byte.
            if (sha1_32(b) == -4147923)
                break;
        }
        for (int i = 117; i < 128; i++) {
            b[583] = (byte) i;
            if (sha1_32(b) == 1873302617)
                break;
        }
        for (int i = -128; i < -118; i++) {
            b[584] = (byte) i;
            if (sha1_32(b) == 444025481)
                break;
        }
        for (int i = -54; i < -41; i++) {
            b[585] = (byte) i;
            if (sha1_32(b) == -1881250328)
                break;
        }
        for (int i = 64; i < 87; i++) {
            b[586] = (byte) i;
            if (sha1_32(b) == 1870263095)
                break;
        }
        for (int i = -25; i < -16; i++) {
            b[587] = (byte) i;
            if (sha1_32(b) == -788548479)
                break;
        }
        for (int i = 4; i < 27; i++) {
            b[588] = (byte) i;
            if (sha1_32(b) == -313509079)
                break;
        }
        for (int i = -25; i < 0; i++) {
            b[589] = (byte) i;
            if (sha1_32(b) == -884433667)
                break;
        }
        for (int i = 57; i < 73; i++) {
            b[590] = (byte) i;
            if (sha1_32(b) == -806752401)
                break;
        }
        // Five candidates, 72 to 76.
        for (int i = 72; i < 77; i++) {
            b[591] = (byte) i;
            if (sha1_32(b) == -1746106539)
                break;
        }
        for (int i = 43; i < 70; i++) {
            b[592] = (byte) i;
            if (sha1_32(b) == 2143638178)
                break;
        }
        for (int i = 84; i < 93; i++) {
            b[593] = (byte) i;
            if (sha1_32(b) == -1286178104)
                break;
        }
        for (int i = -121; i < -106; i++) {
            b[594] = (byte) i;
            if (sha1_32(b) == -1488895213)
                break;
        }
        for (int i = -111; i < -97; i++) {
            b[595] = (byte) i;
            if (sha1_32(b) == -1002394968)
                break;
        }
        for (int i = -65; i < -53; i++) {
            b[596] = (byte) i;
            if (sha1_32(b) == -2027951030)
                break;
        }
        for (int i = 58; i < 76; i++) {
            b[597] = (byte) i;
            if (sha1_32(b) == -378819843)
                break;
        }
        for (int i = -105; i < -84; i++) {
            b[598] = (byte) i;
            if (sha1_32(b) == 2029355359)
                break;
        }
        for (int i = -36; i < -21; i++) {
            b[599] = (byte) i;
            if (sha1_32(b) == -1432345903)
                break;
        }
        for (int i = -25; i < -15; i++) {
            b[600] = (byte) i;
            if (sha1_32(b) == 847302707)
                break;
        }
        for (int i = -128; i < -115; i++) {
            b[601] = (byte) i;
            if (sha1_32(b) == -927192520)
                break;
        }
        for (int i = -1; i < 10; i++) {
            b[602] = (byte) i;
            if (sha1_32(b) == -1929826718)
                break;
        }
        // Four candidates, -85 to -82.
        for (int i = -85; i < -81; i++) {
            b[603] = (byte) i;
            if (sha1_32(b) == -62266877)
                break;
        }
        for (int i = 61; i < 72; i++) {
            b[604] = (byte) i;
            if (sha1_32(b) == -1714301275)
                break;
        }
        for (int i = 57; i < 83; i++) {
            b[605] = (byte) i;
            if (sha1_32(b) == 1287131709)
                break;
        }
        for (int i = 14; i < 29; i++) {
            b[606] = (byte) i;
            if (sha1_32(b) == -63954642)
                break;
        }
        for (int i = -18; i < 2; i++) {
            b[607] = (byte) i;
            if (sha1_32(b) == 803301485)
                break;
        }
        for (int i = -125; i < -107; i++) {
            b[608] = (byte) i;
            if (sha1_32(b) == -1089408652)
                break;
        }
        for (int i = -37; i < -23; i++) {
            b[609] = (byte) i;
            if (sha1_32(b) == -702276602)
                break;
        }
        for (int i = -128; i < -120; i++) {
            b[610] = (byte) i;
            if (sha1_32(b) == 944148955)
                break;
        }
        for (int i = 70; i < 90; i++) {
            b[611] = (byte) i;
            if (sha1_32(b) == -578015286)
                break;
        }
        // Three candidates, -67 to -65, the bytes 0xBD to 0xBF.
        for (int i = -67; i < -64; i++) {
            b[612] = (byte) i;
            if (sha1_32(b) == 1365609650)
                break;
        }
        // The range holds only 111, so b[613] becomes 111 and the step ends after one digest
        // regardless of the result.
        for (int i = 111; i < 112; i++) {
            b[613] = (byte) i;
            if (sha1_32(b) == -1779172440)
                break;
        }
        for (int i = 87; i < 97; i++) {
            b[614] = (byte) i;
            if (sha1_32(b) == 2021333430)
                break;
        }
        for (int i = -18; i < 0; i++) {
            b[615] = (byte) i;
            if (sha1_32(b) == -2010399439)
                break;
        }
        for (int i = 53; i < 73; i++) {
            b[616] = (byte) i;
            if (sha1_32(b) == 319041612)
                break;
        }
        for (int i = -65; i < -43; i++) {
            b[617] = (byte) i;
            if (sha1_32(b) == -971926397)
                break;
        }
        // Three candidates, 125 to 127.
        for (int i = 125; i < 128; i++) {
            b[618] = (byte) i;
            if (sha1_32(b) == -591446800)
                break;
        }
        for (int i = 68; i < 87; i++) {
            b[619] = (byte) i;
            if (sha1_32(b) == 1017133408)
                break;
        }
        for (int i = -53; i < -37; i++) {
            b[620] = (byte) i;
            if (sha1_32(b) == -184858820)
                break;
        }
        for (int i = 90; i < 102; i++) {
            b[621] = (byte) i;
            if (sha1_32(b) == -1965201029)
                break;
        }
        for (int i = 51; i < 68; i++) {
            b[622] = (byte) i;
            if (sha1_32(b) == -568222387)
                break;
        }
        // Twenty-two candidates, -128 to -107.
        for (int i = -128; i < -106; i++) {
            b[623] = (byte) i;
            if (sha1_32(b) == 1271663767)
                break;
        }
        for (int i = 17; i < 28; i++) {
            b[624] = (byte) i;
            if (sha1_32(b) == 1025574600)
                break;
        }
        for (int i = -113; i < -104; i++) {
            b[625] = (byte) i;
            if (sha1_32(b) == -118714209)
                break;
        }
        for (int i = 40; i < 55; i++) {
            b[626] = (byte) i;
            if (sha1_32(b) == -2018583536)
                break;
        }
        for (int i = -80; i < -64; i++) {
            b[627] = (byte) i;
            if (sha1_32(b) == 1623014369)
                break;
        }
        for (int i = 4; i < 15; i++) {
            b[628] = (byte) i;
            if (sha1_32(b) == -1177293653)
                break;
        }
        for (int i = 51; i < 75; i++) {
            b[629] = (byte) i;
            if (sha1_32(b) == 179386321)
                break;
        }
        for (int i = -85; i < -63; i++) {
            b[630] = (byte) i;
            if (sha1_32(b) == -631600563)
                break;
        }
        for (int i = -68; i < -56; i++) {
            b[631] = (byte) i;
            if (sha1_32(b) == 839838400)
                break;
        }
        // Five candidates, 20 to 24.
        for (int i = 20; i < 25; i++) {
            b[632] = (byte) i;
            if (sha1_32(b) == -1702830806)
                break;
        }
        for (int i = -14; i < 12; i++) {
            b[633] = (byte) i;
            if (sha1_32(b) == 442478405)
                break;
        }
        for (int i = -43; i < -17; i++) {
            b[634] = (byte) i;
            if (sha1_32(b) == -2013742026)
                break;
        }
        for (int i = 10; i < 17; i++) {
            b[635] = (byte) i;
            if (sha1_32(b) == 771308643)
                break;
        }
        for (int i = -128; i < -104; i++) {
            b[636] = (byte) i;
            if (sha1_32(b) == 1834063110)
                break;
        }
        for (int i = -58; i < -33; i++) {
            b[637] = (byte) i;
            if (sha1_32(b) == 1306224428)
                break;
        }
        // Thirty candidates, 18 to 47.
        for (int i = 18; i < 48; i++) {
            b[638] = (byte) i;
            if (sha1_32(b) == 1735333250)
                break;
        }
        for (int i = 38; i < 45; i++) {
            b[639] = (byte) i;
            if (sha1_32(b) == 467594440)
                break;
        }
        for (int i = -92; i < -72; i++) {
            b[640] = (byte) i;
            if (sha1_32(b) == 336238323)
                break;
        }
        for (int i = 103; i < 121; i++) {
            b[641] = (byte) i;
            if (sha1_32(b) == -607468128)
                break;
        }
        for (int i = -128; i < -109; i++) {
            b[642] = (byte) i;
            if (sha1_32(b) == 58632665)
                break;
        }
        for (int i = 42; i < 60; i++) {
            b[643] = (byte) i;
            if (sha1_32(b) == -1277326651)
                break;
        }
        for (int i = -87; i < -69; i++) {
            b[644] = (byte) i;
            if (sha1_32(b) == 1407348583)
                break;
        }
        for (int i = -63; i < -34; i++) {
            b[645] = (byte) i;
            if (sha1_32(b) == -909288965)
                break;
        }
        // Thirty candidates, 45 to 74.
        for (int i = 45; i < 75; i++) {
            b[646] = (byte) i;
            if (sha1_32(b) == 981551145)
                break;
        }
        for (int i = 75; i < 95; i++) {
            b[647] = (byte) i;
            if (sha1_32(b) == 387354789)
                break;
        }
        for (int i = 47; i < 68; i++) {
            b[648] = (byte) i;
            if (sha1_32(b) == -1994193551)
                break;
        }
        for (int i = -103; i < -86; i++) {
            b[649] = (byte) i;
            if (sha1_32(b) == 773728490)
                break;
        }
        for (int i = 49; i < 67; i++) {
            b[650] = (byte) i;
            if (sha1_32(b) == -1578438100)
                break;
        }
        for (int i = -50; i < -30; i++) {
            b[651] = (byte) i;
            if (sha1_32(b) == 927545887)
                break;
        }
        // Twenty candidates, 108 to 127.
        for (int i = 108; i < 128; i++) {
            b[652] = (byte) i;
            if (sha1_32(b) == -1056159842)
                break;
        }
        for (int i = -23; i < -1; i++) {
            b[653] = (byte) i;
            if (sha1_32(b) == -1694677541)
                break;
        }
        for (int i = 75; i < 103; i++) {
            b[654] = (byte) i;
            if (sha1_32(b) == 375869606)
                break;
        }
        for (int i = -105; i < -82; i++) {
            b[655] = (byte) i;
            if (sha1_32(b) == -1188602929)
                break;
        }
        for (int i = -16; i < 6; i++) {
            b[656] = (byte) i;
            if (sha1_32(b) == -763719898)
                break;
        }
        for (int i = -95; i < -86; i++) {
            b[657] = (byte) i;
            if (sha1_32(b) == -1966685426)
                break;
        }
        for (int i = 52; i < 65; i++) {
            b[658] = (byte) i;
            if (sha1_32(b) == -1850000549)
                break;
        }
        for (int i = 4; i < 21; i++) {
            b[659] = (byte) i;
            if (sha1_32(b) == 1578007367)
                break;
        }
        // Seven candidates, 116 to 122.
        for (int i = 116; i < 123; i++) {
            b[660] = (byte) i;
            if (sha1_32(b) == -363432090)
                break;
        }
        for (int i = -85; i < -68; i++) {
            b[661] = (byte) i;
            if (sha1_32(b) == -1965893281)
                break;
        }
        for (int i = 100; i < 116; i++) {
            b[662] = (byte) i;
            if (sha1_32(b) == 1678944756)
                break;
        }
        for (int i = -2; i < 20; i++) {
            b[663] = (byte) i;
            if (sha1_32(b) == -973154784)
                break;
        }
        for (int i = 50; i < 70; i++) {
            b[664] = (byte) i;
            if (sha1_32(b) == 698478252)
                break;
        }
        for (int i = -36; i < -26; i++) {
            b[665] = (byte) i;
            if (sha1_32(b) == 446742753)
                break;
        }
        // Ten candidates, 118 to 127.
        for (int i = 118; i < 128; i++) {
            b[666] = (byte) i;
            if (sha1_32(b) == 1219608030)
                break;
        }
        for (int i = -8; i < 8; i++) {
            b[667] = (byte) i;
            if (sha1_32(b) == -71441951)
                break;
        }
        for (int i = 58; i < 65; i++) {
            b[668] = (byte) i;
            if (sha1_32(b) == 1876156642)
                break;
        }
        for (int i = 11; i < 18; i++) {
            b[669] = (byte) i;
            if (sha1_32(b) == -1469631962)
                break;
        }
        for (int i = -82; i < -59; i++) {
            b[670] = (byte) i;
            if (sha1_32(b) == 1664678234)
                break;
        }
        // Four candidates, -45 to -42, the bytes 0xD3 to 0xD6.
        for (int i = -45; i < -41; i++) {
            b[671] = (byte) i;
            if (sha1_32(b) == -1233592729)
                break;
        }
        for (int i = -44; i < -22; i++) {
            b[672] = (byte) i;
            if (sha1_32(b) == -747174854)
                break;
        }
        for (int i = -3; i < 16; i++) {
            b[673] = (byte) i;
            if (sha1_32(b) == -1670612875)
                break;
        }
        for (int i = 91; i < 114; i++) {
            b[674] = (byte) i;
            if (sha1_32(b) == 1738892360)
                break;
        }
        // Four candidates, 56 to 59.
        for (int i = 56; i < 60; i++) {
            b[675] = (byte) i;
            if (sha1_32(b) == 1886308166)
                break;
        }
        for (int i = 6; i < 24; i++) {
            b[676] = (byte) i;
            if (sha1_32(b) == -993078884)
                break;
        }
        for (int i = -44; i < -26; i++) {
            b[677] = (byte) i;
            if (sha1_32(b) == -1692300135)
                break;
        }
        for (int i = 56; i < 70; i++) {
            b[678] = (byte) i;
            if (sha1_32(b) == 242703997)
                break;
        }
        for (int i = 111; i < 128; i++) {
            b[679] = (byte) i;
            if (sha1_32(b) == 945845843)
                break;
        }
        for (int i = 8; i < 22; i++) {
            b[680] = (byte) i;
            if (sha1_32(b) == 1536546081)
                break;
        }
        for (int i = -108; i < -85; i++) {
            b[681] = (byte) i;
            if (sha1_32(b) == -1969012166)
                break;
        }
        for (int i = -56; i < -42; i++) {
            b[682] = (byte) i;
            if (sha1_32(b) == -65265951)
                break;
        }
        for (int i = 73; i < 100; i++) {
            b[683] = (byte) i;
            if (sha1_32(b) == -836992032)
                break;
        }
        for (int i = -124; i < -112; i++) {
            b[684] = (byte) i;
            if (sha1_32(b) == 1113464489)
                break;
        }
        // Twenty-two candidates, -128 to -107.
        for (int i = -128; i < -106; i++) {
            b[685] = (byte) i;
            if (sha1_32(b) == -1556830798)
                break;
        }
        for (int i = 84; i < 100; i++) {
            b[686] = (byte) i;
            if (sha1_32(b) == -936388143)
                break;
        }
        for (int i = -49; i < -24; i++) {
            b[687] = (byte) i;
            if (sha1_32(b) == -418458130)
                break;
        }
        for (int i = -59; i < -38; i++) {
            b[688] = (byte) i;
            if (sha1_32(b) == 768851229)
                break;
        }
        for (int i = 50; i < 70; i++) {
            b[689] = (byte) i;
            if (sha1_32(b) == 1952370983)
                break;
        }
        for (int i = -43; i < -24; i++) {
            b[690] = (byte) i;
            if (sha1_32(b) == -1804639324)
                break;
        }
        for (int i = -68; i < -48; i++) {
            b[691] = (byte) i;
            if (sha1_32(b) == -355915767)
                break;
        }
        for (int i = 21; i < 40; i++) {
            b[692] = (byte) i;
            if (sha1_32(b) == -611188954)
                break;
        }
        for (int i = 57; i < 75; i++) {
            b[693] = (byte) i;
            if (sha1_32(b) == 328014877)
                break;
        }
        // Six candidates, -20 to -15.
        for (int i = -20; i < -14; i++) {
            b[694] = (byte) i;
            if (sha1_32(b) == 1593430092)
                break;
        }
        for (int i = 80; i < 93; i++) {
            b[695] = (byte) i;
            if (sha1_32(b) == 2029510310)
                break;
        }
        for (int i = -7; i < 11; i++) {
            b[696] = (byte) i;
            if (sha1_32(b) == 2029510310)
                break;
        }
        for (int i = 13; i < 34; i++) {
            b[697] = (byte) i;
            if (sha1_32(b) == 608913756)
                break;
        }
        for (int i = -35; i < -19; i++) {
            b[698] = (byte) i;
            if (sha1_32(b) == 469954753)
                break;
        }
        for (int i = 91; i < 109; i++) {
            b[699] = (byte) i;
            if (sha1_32(b) == 459696740)
                break;
        }
        for (int i = 69; i < 93; i++) {
            b[700] = (byte) i;
            if (sha1_32(b) == 717860230)
                break;
        }
        for (int i = 41; i < 69; i++) {
            b[701] = (byte) i;
            if (sha1_32(b) == -1363052662)
                break;
        }
        for (int i = 42; i < 56; i++) {
            b[702] = (byte) i;
            if (sha1_32(b) == 55751490)
                break;
        }
        for (int i = -4; i < 11; i++) {
            b[703] = (byte) i;
            if (sha1_32(b) == -1607070173)
                break;
        }
        for (int i = 14; i < 24; i++) {
            b[704] = (byte) i;
            if (sha1_32(b) == -1221471666)
                break;
        }
        // The range holds only 40; b[705] is set to 40 and one digest runs, with no effect on the
        // result either way.
        for (int i = 40; i < 41; i++) {
            b[705] = (byte) i;
            if (sha1_32(b) == -1747357170)
                break;
        }
        for (int i = 91; i < 106; i++) {
            b[706] = (byte) i;
            if (sha1_32(b) == -1294816592)
                break;
        }
        for (int i = 48; i < 65; i++) {
            b[707] = (byte) i;
            if (sha1_32(b) == -2028562822)
                break;
        }
        for (int i = 20; i < 37; i++) {
            b[708] = (byte) i;
            if (sha1_32(b) == 1897909762)
                break;
        }
        for (int i = -65; i < -43; i++) {
            b[709] = (byte) i;
            if (sha1_32(b) == -142372104)
                break;
        }
        for (int i = 102; i < 124; i++) {
            b[710] = (byte) i;
            if (sha1_32(b) == -1280301049)
                break;
        }
        for (int i = -78; i < -55; i++) {
            b[711] = (byte) i;
            if (sha1_32(b) == 1116456963)
                break;
        }
        for (int i = -8; i < 16; i++) {
            b[712] = (byte) i;
            if (sha1_32(b) == 1116456963)
                break;
        }
        for (int i = -36; i < -21; i++) {
            b[713] = (byte) i;
            if (sha1_32(b) == 33910009)
                break;
        }
        for (int i = -68; i < -50; i++) {
            b[714] = (byte) i;
            if (sha1_32(b) == 1247745614)
                break;
        }
        for (int i = 20; i < 45; i++) {
            b[715] = (byte) i;
            if (sha1_32(b) == -1840241821)
                break;
        }
        for (int i = -83; i < -65; i++) {
            b[716] = (byte) i;
            if (sha1_32(b) == 764421883)
                break;
        }
        for (int i = -59; i < -32; i++) {
            b[717] = (byte) i;
            if (sha1_32(b) == 2117432111)
                break;
        }
        for (int i = 89; i < 97; i++) {
            b[718] = (byte) i;
            if (sha1_32(b) == 1050517648)
                break;
        }
        for (int i = -101; i < -72; i++) {
            b[719] = (byte) i;
            if (sha1_32(b) == -280348527)
                break;
        }
        for (int i = -64; i < -49; i++) {
            b[720] = (byte) i;
            if (sha1_32(b) == -1968552557)
                break;
        }
        for (int i = 97; i < 110; i++) {
            b[721] = (byte) i;
            if (sha1_32(b) == 2017623085)
                break;
        }
        for (int i = 1; i < 15; i++) {
            b[722] = (byte) i;
            if (sha1_32(b) == 918355010)
                break;
        }
        for (int i = 97; i < 104; i++) {
            b[723] = (byte) i;
            if (sha1_32(b) == -1063959838)
                break;
        }
        // Four candidates, 75 to 78.
        for (int i = 75; i < 79; i++) {
            b[724] = (byte) i;
            if (sha1_32(b) == -1465342000)
                break;
        }
        for (int i = -35; i < -13; i++) {
            b[725] = (byte) i;
            if (sha1_32(b) == -1966090647)
                break;
        }
        for (int i = 37; i < 57; i++) {
            b[726] = (byte) i;
            if (sha1_32(b) == -1387948458)
                break;
        }
        for (int i = 5; i < 25; i++) {
            b[727] = (byte) i;
            if (sha1_32(b) == 651173228)
                break;
        }
        for (int i = -120; i < -103; i++) {
            b[728] = (byte) i;
            if (sha1_32(b) == 1700647869)
                break;
        }
        for (int i = -78; i < -56; i++) {
            b[729] = (byte) i;
            if (sha1_32(b) == 355952386)
                break;
        }
        // Five candidates, 123 to 127.
        for (int i = 123; i < 128; i++) {
            b[730] = (byte) i;
            if (sha1_32(b) == -87833982)
                break;
        }
        for (int i = 81; i < 103; i++) {
            b[731] = (byte) i;
            if (sha1_32(b) == 229770428)
                break;
        }
        for (int i = -7; i < 8; i++) {
            b[732] = (byte) i;
            if (sha1_32(b) == -691883630)
                break;
        }
        for (int i = -100; i < -85; i++) {
            b[733] = (byte) i;
            if (sha1_32(b) == -1185561402)
                break;
        }
        for (int i = 98; i < 116; i++) {
            b[734] = (byte) i;
            if (sha1_32(b) == 1193366000)
                break;
        }
        // Ten candidates, 0 to 9; the first try leaves the buffer as step 734 left it.
        for (int i = 0; i < 10; i++) {
            b[735] = (byte) i;
            if (sha1_32(b) == 390454714)
                break;
        }
        for (int i = 50; i < 69; i++) {
            b[736] = (byte) i;
            if (sha1_32(b) == 681058051)
                break;
        }
        for (int i = 29; i < 47; i++) {
            b[737] = (byte) i;
            if (sha1_32(b) == 73057488)
                break;
        }
        for (int i = 52; i < 63; i++) {
            b[738] = (byte) i;
            if (sha1_32(b) == -450777446)
                break;
        }
        for (int i = -14; i < 8; i++) {
            b[739] = (byte) i;
            if (sha1_32(b) == -83436174)
                break;
        }
        for (int i = -71; i < -53; i++) {
            b[740] = (byte) i;
            if (sha1_32(b) == 618881372)
                break;
        }
        for (int i = -80; i < -58; i++) {
            b[741] = (byte) i;
            if (sha1_32(b) == -461204839)
                break;
        }
        for (int i = 52; i < 74; i++) {
            b[742] = (byte) i;
            if (sha1_32(b) == -1098623057)
                break;
        }
        for (int i = -34; i < -4; i++) {
            b[743] = (byte) i;
            if (sha1_32(b) == -1824820953)
                break;
        }
        for (int i = 72; i < 97; i++) {
            b[744] = (byte) i;
            if (sha1_32(b) == -787914372)
                break;
        }
        // Three candidates, 66 to 68.
        for (int i = 66; i < 69; i++) {
            b[745] = (byte) i;
            if (sha1_32(b) == -809930106)
                break;
        }
        for (int i = -65; i < -51; i++) {
            b[746] = (byte) i;
            if (sha1_32(b) == -1118753402)
                break;
        }
        for (int i = -58; i < -32; i++) {
            b[747] = (byte) i;
            if (sha1_32(b) == -1365979759)
                break;
        }
        for (int i = 7; i < 27; i++) {
            b[748] = (byte) i;
            if (sha1_32(b) == 1075614694)
                break;
        }
        for (int i = 121; i < 128; i++) {
            b[749] = (byte) i;
            if (sha1_32(b) == 1498675120)
                break;
        }
        for (int i = 48; i < 65; i++) {
            b[750] = (byte) i;
            if (sha1_32(b) == 829268009)
                break;
        }
        for (int i = -75; i < -56; i++) {
            b[751] = (byte) i;
            if (sha1_32(b) == 539550918)
                break;
        }
        for (int i = -47; i < -34; i++) {
            b[752] = (byte) i;
            if (sha1_32(b) == 159272800)
                break;
        }
        // Three candidates, -78 to -76.
        for (int i = -78; i < -75; i++) {
            b[753] = (byte) i;
            if (sha1_32(b) == 1196310177)
                break;
        }
        // Twenty candidates, -127 to -108, the bytes 0x81 to 0x94; this range starts one above the
        // minimum, so 0x80 is never tried.
        for (int i = -127; i < -107; i++) {
            b[754] = (byte) i;
            if (sha1_32(b) == 1988746240)
                break;
        }
        for (int i = 45; i < 64; i++) {
            b[755] = (byte) i;
            if (sha1_32(b) == -349692797)
                break;
        }
        for (int i = -128; i < -116; i++) {
            b[756] = (byte) i;
            // -151617 is 0xFFFDAFBF, so the matching digest's first two bytes are 0xFF and 0xFD; a
            // negative target close to zero means high first bytes, not a small hash.
            if (sha1_32(b) == -151617)
                break;
        }
        for (int i = 94; i < 116; i++) {
            b[757] = (byte) i;
            if (sha1_32(b) == -790776363)
                break;
        }
        for (int i = -29; i < -8; i++) {
            b[758] = (byte) i;
            if (sha1_32(b) == 269795624)
                break;
        }
        for (int i = 81; i < 98; i++) {
            b[759] = (byte) i;
            if (sha1_32(b) == -941540413)
                break;
        }
        for (int i = 62; i < 72; i++) {
            b[760] = (byte) i;
            if (sha1_32(b) == -1013221524)
                break;
        }
        for (int i = 36; i < 61; i++) {
            b[761] = (byte) i;
            if (sha1_32(b) == -1519630631)
                break;
        }
        for (int i = -11; i < 3; i++) {
            b[762] = (byte) i;
            if (sha1_32(b) == 687335742)
                break;
        }
        for (int i = -83; i < -62; i++) {
            b[763] = (byte) i;
            if (sha1_32(b) == -555719730)
                break;
        }
        for (int i = 113; i < 128; i++) {
            b[764] = (byte) i;
            if (sha1_32(b) == 592330913)
                break;
        }
        for (int i = 90; i < 103; i++) {
            b[765] = (byte) i;
            if (sha1_32(b) == -322756035)
                break;
        }
        // Four candidates, -90 to -87.
        for (int i = -90; i < -86; i++) {
            b[766] = (byte) i;
            if (sha1_32(b) == 2016707776)
                break;
        }
        for (int i = 6; i < 19; i++) {
            b[767] = (byte) i;
            if (sha1_32(b) == -484592117)
                break;
        }
        for (int i = -48; i < -31; i++) {
            b[768] = (byte) i;
            if (sha1_32(b) == 382315917)
                break;
        }
        for (int i = -6; i < 2; i++) {
            b[769] = (byte) i;
            if (sha1_32(b) == 310548256)
                break;
        }
        for (int i = -33; i < -18; i++) {
            b[770] = (byte) i;
            if (sha1_32(b) == 1444482828)
                break;
        }
        for (int i = 77; i < 89; i++) {
            b[771] = (byte) i;
            if (sha1_32(b) == -1185295500)
                break;
        }
        for (int i = -79; i < -62; i++) {
            b[772] = (byte) i;
            if (sha1_32(b) == -1202195339)
                break;
        }
        for (int i = 83; i < 90; i++) {
            b[773] = (byte) i;
            if (sha1_32(b) == 1906068077)
                break;
        }
        for (int i = -6; i < 8; i++) {
            b[774] = (byte) i;
            if (sha1_32(b) == 1228095064)
                break;
        }
        for (int i = 117; i < 127; i++) {
            b[775] = (byte) i;
            if (sha1_32(b) == 1829974126)
                break;
        }
        for (int i = -95; i < -87; i++) {
            b[776] = (byte) i;
            if (sha1_32(b) == -1672936640)
                break;
        }
        // Five candidates, -92 to -88.
        for (int i = -92; i < -87; i++) {
            b[777] = (byte) i;
            if (sha1_32(b) == -1563943273)
                break;
        }
        for (int i = -53; i < -35; i++) {
            b[778] = (byte) i;
            if (sha1_32(b) == -1815182063)
                break;
        }
        for (int i = -106; i < -79; i++) {
            b[779] = (byte) i;
            if (sha1_32(b) == -1768672302)
                break;
        }
        for (int i = -93; i < -77; i++) {
            b[780] = (byte) i;
            if (sha1_32(b) == -812204490)
                break;
        }
        for (int i = -41; i < -27; i++) {
            b[781] = (byte) i;
            if (sha1_32(b) == 2013052777)
                break;
        }
        for (int i = 15; i < 27; i++) {
            b[782] = (byte) i;
            if (sha1_32(b) == -69094038)
                break;
        }
        for (int i = -25; i < -11; i++) {
            b[783] = (byte) i;
            if (sha1_32(b) == 284512561)
                break;
        }
        for (int i = -128; i < -112; i++) {
            b[784] = (byte) i;
            if (sha1_32(b) == -2060220198)
                break;
        }
        // Five candidates, 69 to 73.
        for (int i = 69; i < 74; i++) {
            b[785] = (byte) i;
            if (sha1_32(b) == 384734474)
                break;
        }
        for (int i = -57; i < -33; i++) {
            b[786] = (byte) i;
            if (sha1_32(b) == 1191697319)
                break;
        }
        for (int i = 74; i < 85; i++) {
            b[787] = (byte) i;
            if (sha1_32(b) == -1470202220)
                break;
        }
        for (int i = 45; i < 56; i++) {
            b[788] = (byte) i;
            if (sha1_32(b) == 1113882376)
                break;
        }
        for (int i = 93; i < 103; i++) {
            b[789] = (byte) i;
            if (sha1_32(b) == -1051037572)
                break;
        }
        for (int i = -34; i < -10; i++) {
            b[790] = (byte) i;
            if (sha1_32(b) == -1874624242)
                break;
        }
        for (int i = 31; i < 48; i++) {
            b[791] = (byte) i;
            if (sha1_32(b) == 673057374)
                break;
        }
        for (int i = -68; i < -48; i++) {
            b[792] = (byte) i;
            if (sha1_32(b) == 432727642)
                break;
        }
        for (int i = -42; i < -29; i++) {
            b[793] = (byte) i;
            if (sha1_32(b) == -1970943828)
                break;
        }
        for (int i = -20; i < 5; i++) {
            b[794] = (byte) i;
            if (sha1_32(b) == 896239516)
                break;
        }
        for (int i = 110; i < 123; i++) {
            b[795] = (byte) i;
            if (sha1_32(b) == -18375976)
                break;
        }
        for (int i = 56; i < 73; i++) {
            b[796] = (byte) i;
            if (sha1_32(b) == 173765532)
                break;
        }
        for (int i = 84; i < 96; i++) {
            b[797] = (byte) i;
            if (sha1_32(b) == -1124041127)
                break;
        }
        // Four candidates, 93 to 96.
        for (int i = 93; i < 97; i++) {
            b[798] = (byte) i;
            if (sha1_32(b) == -1559225920)
                break;
        }
        for (int i = -62; i < -53; i++) {
            b[799] = (byte) i;
            if (sha1_32(b) == 1687446852)
                break;
        }
        for (int i = -4; i < 10; i++) {
            b[800] = (byte) i;
            if (sha1_32(b) == 1915000746)
                break;
        }
        // Four candidates, 1 to 4; 0 is not in the range.
        for (int i = 1; i < 5; i++) {
            b[801] = (byte) i;
            if (sha1_32(b) == -2098765108)
                break;
        }
        for (int i = -66; i < -44; i++) {
            b[802] = (byte) i;
            if (sha1_32(b) == 2066973223)
                break;
        }
        for (int i = 2; i < 24; i++) {
            b[803] = (byte) i;
            if (sha1_32(b) == 170230896)
                break;
        }
        for (int i = 18; i < 38; i++) {
            b[804] = (byte) i;
            if (sha1_32(b) == 550807297)
                break;
        }
        for (int i = 21; i < 35; i++) {
            b[805] = (byte) i;
            if (sha1_32(b) == 2018861452)
                break;
        }
        for (int i = -109; i < -90; i++) {
            b[806] = (byte) i;
            if (sha1_32(b) == -1898187621)
                break;
        }
        for (int i = -84; i < -61; i++) {
            b[807] = (byte) i;
            if (sha1_32(b) == -141438964)
                break;
        }
        for (int i = -106; i < -97; i++) {
            b[808] = (byte) i;
            if (sha1_32(b) == -217432409)
                break;
        }
        for (int i = -106; i < -93; i++) {
            b[809] = (byte) i;
            if (sha1_32(b) == -145683009)
                break;
        }
        for (int i = -5; i < 12; i++) {
            b[810] = (byte) i;
            if (sha1_32(b) == 723274761)
                break;
        }
        // Five candidates, 73 to 77.
        for (int i = 73; i < 78; i++) {
            b[811] = (byte) i;
            if (sha1_32(b) == 94230524)
                break;
        }
        for (int i = -12; i < 13; i++) {
            b[812] = (byte) i;
            if (sha1_32(b) == 915894504)
                break;
        }
        for (int i = 82; i < 106; i++) {
            b[813] = (byte) i;
            if (sha1_32(b) == -482411515)
                break;
        }
        for (int i = 59; i < 76; i++) {
            b[814] = (byte) i;
            if (sha1_32(b) == 1891549937)
                break;
        }
        for (int i = -21; i < 2; i++) {
            b[815] = (byte) i;
            if (sha1_32(b) == -1689884092)
                break;
        }
        for (int i = -4; i < 17; i++) {
            b[816] = (byte) i;
            if (sha1_32(b) == 1667531018)
                break;
        }
        for (int i = -90; i < -80; i++) {
            b[817] = (byte) i;
            if (sha1_32(b) == 540079787)
                break;
        }
        for (int i = -81; i < -68; i++) {
            b[818] = (byte) i;
            if (sha1_32(b) == 2005900780)
                break;
        }
        for (int i = 82; i < 108; i++) {
            b[819] = (byte) i;
            if (sha1_32(b) == -1704310332)
                break;
        }
        for (int i = -96; i < -75; i++) {
            b[820] = (byte) i;
            if (sha1_32(b) == -1170934574)
                break;
        }
        // Eight candidates, -8 to -1, the bytes 0xF8 to 0xFF.
        for (int i = -8; i < 0; i++) {
            b[821] = (byte) i;
            if (sha1_32(b) == 1469109373)
                break;
        }
        for (int i = -128; i < -111; i++) {
            b[822] = (byte) i;
            if (sha1_32(b) == 1005758624)
                break;
        }
        for (int i = 87; i < 100; i++) {
            b[823] = (byte) i;
            if (sha1_32(b) == 901446057)
                break;
        }
        for (int i = 15; i < 23; i++) {
            b[824] = (byte) i;
            if (sha1_32(b) == -1749651989)
                break;
        }
        for (int i = 65; i < 85; i++) {
            b[825] = (byte) i;
            if (sha1_32(b) == -546229502)
                break;
        }
        for (int i = 12; i < 25; i++) {
            b[826] = (byte) i;
            if (sha1_32(b) == 1579930099)
                break;
        }
        // Six candidates, -96 to -91.
        for (int i = -96; i < -90; i++) {
            b[827] = (byte) i;
            if (sha1_32(b) == -2022334018)
                break;
        }
        for (int i = -80; i < -58; i++) {
            b[828] = (byte) i;
            if (sha1_32(b) == -1286848049)
                break;
        }
        for (int i = 40; i < 59; i++) {
            b[829] = (byte) i;
            if (sha1_32(b) == -1093295459)
                break;
        }
        for (int i = 16; i < 30; i++) {
            b[830] = (byte) i;
            if (sha1_32(b) == -1089579858)
                break;
        }
        for (int i = 45; i < 65; i++) {
            b[831] = (byte) i;
            if (sha1_32(b) == -165731523)
                break;
        }
        for (int i = -40; i < -14; i++) {
            b[832] = (byte) i;
            if (sha1_32(b) == -675464342)
                break;
        }
        for (int i = 61; i < 79; i++) {
            b[833] = (byte) i;
            if (sha1_32(b) == -1070489842)
                break;
        }
        for (int i = 57; i < 65; i++) {
            b[834] = (byte) i;
            if (sha1_32(b) == -1178973293)
                break;
        }
        for (int i = -122; i < -100; i++) {
            b[835] = (byte) i;
            if (sha1_32(b) == 556152589)
                break;
        }
        // The range holds only -128, byte 0x80; b[836] is set to it and the step ends after a
        // single digest whatever the comparison gives.
        for (int i = -128; i < -127; i++) {
            b[836] = (byte) i;
            if (sha1_32(b) == -745412744)
                break;
        }
        for (int i = -22; i < -16; i++) {
            b[837] = (byte) i;
            // 4728631 is below 16777216, so as an int it is 0x00482737 and requires a digest whose
            // first byte is 0x00.
            if (sha1_32(b) == 4728631)
                break;
        }
        // Only -109 and -108, the bytes 0x93 and 0x94; b[838] stays -108 unless -109 matches
        // first.
        for (int i = -109; i < -107; i++) {
            b[838] = (byte) i;
            if (sha1_32(b) == -58258841)
                break;
        }
        for (int i = 100; i < 116; i++) {
            b[839] = (byte) i;
            if (sha1_32(b) == -1430391378)
                break;
        }
        // The range holds only -5, byte 0xFB, so b[840] becomes -5 after one digest with no
        // dependence on the result.
        for (int i = -5; i < -4; i++) {
            b[840] = (byte) i;
            if (sha1_32(b) == 2069626960)
                break;
        }
        for (int i = 91; i < 115; i++) {
            b[841] = (byte) i;
            if (sha1_32(b) == 1535532874)
                break;
        }
        // Four candidates, 121 to 124.
        for (int i = 121; i < 125; i++) {
            b[842] = (byte) i;
            if (sha1_32(b) == -867173764)
                break;
        }
        for (int i = 36; i < 44; i++) {
            b[843] = (byte) i;
            if (sha1_32(b) == -253630822)
                break;
        }
        for (int i = -47; i < -27; i++) {
            b[844] = (byte) i;
            if (sha1_32(b) == -89573325)
                break;
        }
        for (int i = 11; i < 24; i++) {
            b[845] = (byte) i;
            if (sha1_32(b) == -1567857694)
                break;
        }
        for (int i = 92; i < 110; i++) {
            b[846] = (byte) i;
            if (sha1_32(b) == -1060586631)
                break;
        }
        for (int i = -47; i < -31; i++) {
            b[847] = (byte) i;
            if (sha1_32(b) == -1112983025)
                break;
        }
        for (int i = 93; i < 104; i++) {
            b[848] = (byte) i;
            if (sha1_32(b) == 1061874042)
                break;
        }
        for (int i = 106; i < 128; i++) {
            b[849] = (byte) i;
            if (sha1_32(b) == -369425445)
                break;
        }
        for (int i = -59; i < -36; i++) {
            b[850] = (byte) i;
            if (sha1_32(b) == -763841565)
                break;
        }
        for (int i = -77; i < -65; i++) {
            b[851] = (byte) i;
            if (sha1_32(b) == 949153516)
                break;
        }
        for (int i = 30; i < 45; i++) {
            b[852] = (byte) i;
            if (sha1_32(b) == -767815214)
                break;
        }
        for (int i = -12; i < 15; i++) {
            b[853] = (byte) i;
            if (sha1_32(b) == -767815214)
                break;
        }
        // Three candidates, 104 to 106.
        for (int i = 104; i < 107; i++) {
            b[854] = (byte) i;
            if (sha1_32(b) == -1138526974)
                break;
        }
        for (int i = -107; i < -82; i++) {
            b[855] = (byte) i;
            if (sha1_32(b) == -1670518364)
                break;
        }
        for (int i = 6; i < 18; i++) {
            b[856] = (byte) i;
            if (sha1_32(b) == 1745421742)
                break;
        }
        for (int i = -109; i < -87; i++) {
            b[857] = (byte) i;
            if (sha1_32(b) == 548693397)
                break;
        }
        for (int i = 63; i < 85; i++) {
            b[858] = (byte) i;
            if (sha1_32(b) == 2046457683)
                break;
        }
        for (int i = -103; i < -87; i++) {
            b[859] = (byte) i;
            if (sha1_32(b) == -2034411119)
                break;
        }
        for (int i = -104; i < -98; i++) {
            b[860] = (byte) i;
            if (sha1_32(b) == 297557246)
                break;
        }
        for (int i = 102; i < 115; i++) {
            b[861] = (byte) i;
            if (sha1_32(b) == -1329107966)
                break;
        }
        for (int i = -105; i < -88; i++) {
            b[862] = (byte) i;
            if (sha1_32(b) == -1942813158)
                break;
        }
        for (int i = 69; i < 78; i++) {
            b[863] = (byte) i;
            if (sha1_32(b) == -1007303405)
                break;
        }
        for (int i = -81; i < -73; i++) {
            b[864] = (byte) i;
            if (sha1_32(b) == -798866340)
                break;
        }
        for (int i = -64; i < -46; i++) {
            b[865] = (byte) i;
            if (sha1_32(b) == 1786399337)
                break;
        }
        for (int i = 59; i < 76; i++) {
            b[866] = (byte) i;
            if (sha1_32(b) == -1308018598)
                break;
        }
        for (int i = 105; i < 122; i++) {
            b[867] = (byte) i;
            if (sha1_32(b) == 1264036451)
                break;
        }
        for (int i = -73; i < -59; i++) {
            b[868] = (byte) i;
            if (sha1_32(b) == -1305858163)
                break;
        }
        for (int i = -51; i < -38; i++) {
            b[869] = (byte) i;
            if (sha1_32(b) == -1351430173)
                break;
        }
        for (int i = 14; i < 40; i++) {
            b[870] = (byte) i;
            if (sha1_32(b) == 1966138905)
                break;
        }
        for (int i = -83; i < -62; i++) {
            b[871] = (byte) i;
            if (sha1_32(b) == 1572135821)
                break;
        }
        for (int i = -74; i < -62; i++) {
            b[872] = (byte) i;
            if (sha1_32(b) == -107581777)
                break;
        }
        for (int i = 9; i < 27; i++) {
            b[873] = (byte) i;
            if (sha1_32(b) == 1805768482)
                break;
        }
        for (int i = -58; i < -45; i++) {
            b[874] = (byte) i;
            if (sha1_32(b) == 37754275)
                break;
        }
        for (int i = -100; i < -80; i++) {
            b[875] = (byte) i;
            if (sha1_32(b) == -1091838856)
                break;
        }
        // Four candidates, -85 to -82.
        for (int i = -85; i < -81; i++) {
            b[876] = (byte) i;
            if (sha1_32(b) == 1315516198)
                break;
        }
        // Eight candidates, 0 to 7, starting with the initial zero.
        for (int i = 0; i < 8; i++) {
            b[877] = (byte) i;
            if (sha1_32(b) == -245958247)
                break;
        }
        for (int i = 104; i < 128; i++) {
            b[878] = (byte) i;
            if (sha1_32(b) == -1956327644)
                break;
        }
        for (int i = 44; i < 62; i++) {
            b[879] = (byte) i;
            if (sha1_32(b) == -1526579293)
                break;
        }
        for (int i = 72; i < 79; i++) {
            b[880] = (byte) i;
            if (sha1_32(b) == 1888123733)
                break;
        }
        for (int i = 15; i < 38; i++) {
            b[881] = (byte) i;
            if (sha1_32(b) == 357825916)
                break;
        }
        for (int i = -30; i < -15; i++) {
            b[882] = (byte) i;
            if (sha1_32(b) == 1350312858)
                break;
        }
        for (int i = 49; i < 63; i++) {
            b[883] = (byte) i;
            if (sha1_32(b) == 931388239)
                break;
        }
        for (int i = -23; i < 2; i++) {
            b[884] = (byte) i;
            if (sha1_32(b) == -807587980)
                break;
        }
        for (int i = -128; i < -117; i++) {
            b[885] = (byte) i;
            if (sha1_32(b) == -2129038781)
                break;
        }
        // Three candidates, 57 to 59.
        for (int i = 57; i < 60; i++) {
            b[886] = (byte) i;
            if (sha1_32(b) == -450929880)
                break;
        }
        for (int i = -118; i < -108; i++) {
            b[887] = (byte) i;
            if (sha1_32(b) == -369227959)
                break;
        }
        for (int i = 19; i < 39; i++) {
            b[888] = (byte) i;
            if (sha1_32(b) == 278578047)
                break;
        }
        for (int i = 18; i < 40; i++) {
            b[889] = (byte) i;
            if (sha1_32(b) == -584398210)
                break;
        }
        for (int i = 63; i < 77; i++) {
            b[890] = (byte) i;
            if (sha1_32(b) == 970772128)
                break;
        }
        for (int i = -125; i < -113; i++) {
            b[891] = (byte) i;
            if (sha1_32(b) == -498079478)
                break;
        }
        for (int i = 43; i < 54; i++) {
            b[892] = (byte) i;
            if (sha1_32(b) == -1391437639)
                break;
        }
        for (int i = -71; i < -44; i++) {
            b[893] = (byte) i;
            if (sha1_32(b) == -963810635)
                break;
        }
        for (int i = -72; i < -45; i++) {
            b[894] = (byte) i;
            if (sha1_32(b) == -824074161)
                break;
        }
        for (int i = 95; i < 108; i++) {
            b[895] = (byte) i;
            if (sha1_32(b) == -286022582)
                break;
        }
        for (int i = 64; i < 79; i++) {
            b[896] = (byte) i;
            if (sha1_32(b) == 1030062538)
                break;
        }
        for (int i = -120; i < -95; i++) {
            b[897] = (byte) i;
            if (sha1_32(b) == -1683982833)
                break;
        }
        for (int i = 69; i < 87; i++) {
            b[898] = (byte) i;
            if (sha1_32(b) == -1146549719)
                break;
        }
        for (int i = -15; i < -4; i++) {
            b[899] = (byte) i;
            if (sha1_32(b) == 414313503)
                break;
        }
        for (int i = 59; i < 74; i++) {
            b[900] = (byte) i;
            if (sha1_32(b) == -954581359)
                break;
        }
        for (int i = 115; i < 125; i++) {
            b[901] = (byte) i;
            if (sha1_32(b) == -333393887)
                break;
        }
        for (int i = 107; i < 119; i++) {
            b[902] = (byte) i;
            if (sha1_32(b) == -1502190889)
                break;
        }
        for (int i = 31; i < 49; i++) {
            b[903] = (byte) i;
            if (sha1_32(b) == 1667278846)
                break;
        }
        for (int i = 28; i < 50; i++) {
            b[904] = (byte) i;
            if (sha1_32(b) == 928953044)
                break;
        }
        for (int i = -36; i < -18; i++) {
            b[905] = (byte) i;
            if (sha1_32(b) == 496132118)
                break;
        }
        for (int i = -11; i < 15; i++) {
            b[906] = (byte) i;
            if (sha1_32(b) == -178928674)
                break;
        }
        // Nineteen candidates, 0 to 18.
        for (int i = 0; i < 19; i++) {
            b[907] = (byte) i;
            if (sha1_32(b) == -1181410621)
                break;
        }
        for (int i = -66; i < -41; i++) {
            b[908] = (byte) i;
            if (sha1_32(b) == 1719078166)
                break;
        }
        for (int i = -2; i < 26; i++) {
            b[909] = (byte) i;
            if (sha1_32(b) == -1062099706)
                break;
        }
        for (int i = 59; i < 85; i++) {
            b[910] = (byte) i;
            if (sha1_32(b) == 829494533)
                break;
        }
        for (int i = 18; i < 28; i++) {
            b[911] = (byte) i;
            if (sha1_32(b) == -2087182132)
                break;
        }
        for (int i = -110; i < -103; i++) {
            b[912] = (byte) i;
            if (sha1_32(b) == 343683419)
                break;
        }
        for (int i = -13; i < 15; i++) {
            b[913] = (byte) i;
            if (sha1_32(b) == -1018740445)
                break;
        }
        for (int i = 23; i < 46; i++) {
            b[914] = (byte) i;
            if (sha1_32(b) == -1868669151)
                break;
        }
        for (int i = 93; i < 112; i++) {
            b[915] = (byte) i;
            if (sha1_32(b) == 2083581785)
                break;
        }
        for (int i = -92; i < -70; i++) {
            b[916] = (byte) i;
            if (sha1_32(b) == -242786531)
                break;
        }
        for (int i = -62; i < -50; i++) {
            b[917] = (byte) i;
            if (sha1_32(b) == 519061071)
                break;
        }
        // The range holds only -55, byte 0xC9; the loop writes it and ends after one digest, so
        // the comparison cannot change b[918].
        for (int i = -55; i < -54; i++) {
            b[918] = (byte) i;
            if (sha1_32(b) == 914119036)
                break;
        }
        for (int i = 112; i < 128; i++) {
            b[919] = (byte) i;
            if (sha1_32(b) == -378926519)
                break;
        }
        for (int i = 4; i < 15; i++) {
            b[920] = (byte) i;
            if (sha1_32(b) == 1928230734)
                break;
        }
        for (int i = -10; i < 5; i++) {
            b[921] = (byte) i;
            if (sha1_32(b) == 1614452399)
                break;
        }
        for (int i = -17; i < 2; i++) {
            b[922] = (byte) i;
            if (sha1_32(b) == -1691176560)
                break;
        }
        for (int i = -25; i < -7; i++) {
            b[923] = (byte) i;
            if (sha1_32(b) == 941341352)
                break;
        }
        // Six candidates, 122 to 127.
        for (int i = 122; i < 128; i++) {
            b[924] = (byte) i;
            if (sha1_32(b) == 1008791387)
                break;
        }
        for (int i = -18; i < 1; i++) {
            b[925] = (byte) i;
            if (sha1_32(b) == -199481792)
                break;
        }
        for (int i = -23; i < -5; i++) {
            b[926] = (byte) i;
            if (sha1_32(b) == 161360692)
                break;
        }
        for (int i = -65; i < -49; i++) {
            b[927] = (byte) i;
            if (sha1_32(b) == 831059744)
                break;
        }
        for (int i = -105; i < -81; i++) {
            b[928] = (byte) i;
            if (sha1_32(b) == -959843719)
                break;
        }
        for (int i = -128; i < -116; i++) {
            b[929] = (byte) i;
            if (sha1_32(b) == -468531599)
                break;
        }
        for (int i = 80; i < 91; i++) {
            b[930] = (byte) i;
            if (sha1_32(b) == 1090720381)
                break;
        }
        for (int i = -53; i < -34; i++) {
            b[931] = (byte) i;
            if (sha1_32(b) == 795648098)
                break;
        }
        for (int i = -82; i < -61; i++) {
            b[932] = (byte) i;
            if (sha1_32(b) == 104819939)
                break;
        }
        for (int i = -120; i < -102; i++) {
            b[933] = (byte) i;
            if (sha1_32(b) == -115043017)
                break;
        }
        for (int i = -78; i < -54; i++) {
            b[934] = (byte) i;
            if (sha1_32(b) == -85349052)
                break;
        }
        for (int i = 73; i < 92; i++) {
            b[935] = (byte) i;
            if (sha1_32(b) == -1290469868)
                break;
        }
        // Three candidates, 73 to 75.
        for (int i = 73; i < 76; i++) {
            b[936] = (byte) i;
            if (sha1_32(b) == -1300320777)
                break;
        }
        for (int i = 78; i < 90; i++) {
            b[937] = (byte) i;
            if (sha1_32(b) == -462347163)
                break;
        }
        for (int i = -110; i < -92; i++) {
            b[938] = (byte) i;
            if (sha1_32(b) == 756962266)
                break;
        }
        for (int i = -30; i < -12; i++) {
            b[939] = (byte) i;
            if (sha1_32(b) == -1805004543)
                break;
        }
        for (int i = -11; i < 6; i++) {
            b[940] = (byte) i;
            if (sha1_32(b) == -1805004543)
                break;
        }
        for (int i = 108; i < 124; i++) {
            b[941] = (byte) i;
            if (sha1_32(b) == 1556570767)
                break;
        }
        // Four candidates, 23 to 26.
        for (int i = 23; i < 27; i++) {
            b[942] = (byte) i;
            if (sha1_32(b) == 1358976572)
                break;
        }
        for (int i = -126; i < -105; i++) {
            b[943] = (byte) i;
            if (sha1_32(b) == -853589916)
                break;
        }
        for (int i = 61; i < 73; i++) {
            b[944] = (byte) i;
            if (sha1_32(b) == 292600460)
                break;
        }
        for (int i = -128; i < -110; i++) {
            b[945] = (byte) i;
            if (sha1_32(b) == -492351071)
                break;
        }
        // Five candidates, -14 to -10.
        for (int i = -14; i < -9; i++) {
            b[946] = (byte) i;
            if (sha1_32(b) == -1470829158)
                break;
        }
        for (int i = 20; i < 44; i++) {
            b[947] = (byte) i;
            if (sha1_32(b) == 86036578)
                break;
        }
        for (int i = -46; i < -27; i++) {
            b[948] = (byte) i;
            if (sha1_32(b) == 550453054)
                break;
        }
        for (int i = -57; i < -40; i++) {
            b[949] = (byte) i;
            if (sha1_32(b) == 452490362)
                break;
        }
        for (int i = -84; i < -72; i++) {
            b[950] = (byte) i;
            if (sha1_32(b) == 415477034)
                break;
        }
        for (int i = 52; i < 66; i++) {
            b[951] = (byte) i;
            if (sha1_32(b) == -2036846925)
                break;
        }
        for (int i = -1; i < 19; i++) {
            b[952] = (byte) i;
            if (sha1_32(b) == 292113276)
                break;
        }
        // Three candidates, -56 to -54.
        for (int i = -56; i < -53; i++) {
            b[953] = (byte) i;
            if (sha1_32(b) == -1683170091)
                break;
        }
        for (int i = -28; i < -12; i++) {
            b[954] = (byte) i;
            if (sha1_32(b) == 503076967)
                break;
        }
        for (int i = 16; i < 43; i++) {
            b[955] = (byte) i;
            if (sha1_32(b) == 886545264)
                break;
        }
        for (int i = -13; i < 1; i++) {
            b[956] = (byte) i;
            if (sha1_32(b) == 2023715010)
                break;
        }
        for (int i = -98; i < -90; i++) {
            b[957] = (byte) i;
            if (sha1_32(b) == 2129368054)
                break;
        }
        for (int i = 33; i < 45; i++) {
            b[958] = (byte) i;
            if (sha1_32(b) == 1657576578)
                break;
        }
        for (int i = -120; i < -104; i++) {
            b[959] = (byte) i;
            if (sha1_32(b) == -470060363)
                break;
        }
        for (int i = 101; i < 116; i++) {
            b[960] = (byte) i;
            if (sha1_32(b) == 1397518768)
                break;
        }
        for (int i = -114; i < -94; i++) {
            b[961] = (byte) i;
            if (sha1_32(b) == -1912293935)
                break;
        }
        for (int i = 16; i < 25; i++) {
            b[962] = (byte) i;
            if (sha1_32(b) == 1975920695)
                break;
        }
        for (int i = -40; i < -16; i++) {
            b[963] = (byte) i;
            if (sha1_32(b) == -972408037)
                break;
        }
        for (int i = 0; i < 16; i++) {
            b[964] = (byte) i;
            // -3180574 is 0xFFCF77E2, so a match needs the digest to begin 0xFF, 0xCF, 0x77, 0xE2;
            // the candidates 0 to 15 are tried in order, the first being the initial zero.
            if (sha1_32(b) == -3180574)
                break;
        }
        // Five candidates, 13 to 17.
        for (int i = 13; i < 18; i++) {
            b[965] = (byte) i;
            if (sha1_32(b) == 1120768695)
                break;
        }
        for (int i = -69; i < -46; i++) {
            b[966] = (byte) i;
            if (sha1_32(b) == -1284567800)
                break;
        }
        for (int i = -11; i < -5; i++) {
            b[967] = (byte) i;
            if (sha1_32(b) == -661541569)
                break;
        }
        for (int i = -69; i < -51; i++) {
            b[968] = (byte) i;
            if (sha1_32(b) == -1852280230)
                break;
        }
        for (int i = -46; i < -29; i++) {
            b[969] = (byte) i;
            if (sha1_32(b) == -1032666907)
                break;
        }
        for (int i = 3; i < 21; i++) {
            b[970] = (byte) i;
            if (sha1_32(b) == -1287620448)
                break;
        }
        for (int i = -21; i < -5; i++) {
            b[971] = (byte) i;
            if (sha1_32(b) == 423624645)
                break;
        }
        for (int i = -62; i < -44; i++) {
            b[972] = (byte) i;
            if (sha1_32(b) == 1737556620)
                break;
        }
        for (int i = 114; i < 128; i++) {
            b[973] = (byte) i;
            if (sha1_32(b) == -433896249)
                break;
        }
        for (int i = 9; i < 28; i++) {
            b[974] = (byte) i;
            if (sha1_32(b) == -724699953)
                break;
        }
        for (int i = 99; i < 115; i++) {
            b[975] = (byte) i;
            if (sha1_32(b) == 1330735907)
                break;
        }
        for (int i = 2; i < 27; i++) {
            b[976] = (byte) i;
            if (sha1_32(b) == 1177502432)
                break;
        }
        for (int i = -24; i < -6; i++) {
            b[977] = (byte) i;
            if (sha1_32(b) == -750782587)
                break;
        }
        for (int i = -128; i < -108; i++) {
            b[978] = (byte) i;
            if (sha1_32(b) == -893017309)
                break;
        }
        // Six candidates, -19 to -14.
        for (int i = -19; i < -13; i++) {
            b[979] = (byte) i;
            if (sha1_32(b) == -1860827648)
                break;
        }
        for (int i = -81; i < -66; i++) {
            b[980] = (byte) i;
            if (sha1_32(b) == -27954959)
                break;
        }
        for (int i = 34; i < 59; i++) {
            b[981] = (byte) i;
            if (sha1_32(b) == -1449341260)
                break;
        }
        for (int i = 84; i < 101; i++) {
            b[982] = (byte) i;
            if (sha1_32(b) == 1448081637)
                break;
        }
        for (int i = 98; i < 106; i++) {
            b[983] = (byte) i;
            if (sha1_32(b) == 800091446)
                break;
        }
        for (int i = 97; i < 105; i++) {
            b[984] = (byte) i;
            if (sha1_32(b) == -1539120635)
                break;
        }
        for (int i = 21; i < 30; i++) {
            b[985] = (byte) i;
            if (sha1_32(b) == 1616548552)
                break;
        }
        for (int i = 33; i < 45; i++) {
            b[986] = (byte) i;
            if (sha1_32(b) == 86004791)
                break;
        }
        for (int i = -21; i < -4; i++) {
            b[987] = (byte) i;
            if (sha1_32(b) == -1539954854)
                break;
        }
        for (int i = -122; i < -112; i++) {
            b[988] = (byte) i;
            if (sha1_32(b) == 1675066549)
                break;
        }
        for (int i = 98; i < 112; i++) {
            b[989] = (byte) i;
            if (sha1_32(b) == 1598822376)
                break;
        }
        for (int i = 92; i < 109; i++) {
            b[990] = (byte) i;
            if (sha1_32(b) == -1160678152)
                break;
        }
        for (int i = -40; i < -31; i++) {
            b[991] = (byte) i;
            if (sha1_32(b) == 1187726863)
                break;
        }
        // Four candidates, 119 to 122.
        for (int i = 119; i < 123; i++) {
            b[992] = (byte) i;
            if (sha1_32(b) == -808533891)
                break;
        }
        for (int i = -25; i < 5; i++) {
            b[993] = (byte) i;
            if (sha1_32(b) == -1126611528)
                break;
        }
        for (int i = 27; i < 45; i++) {
            b[994] = (byte) i;
            if (sha1_32(b) == -915088910)
                break;
        }
        for (int i = -94; i < -81; i++) {
            b[995] = (byte) i;
            if (sha1_32(b) == 1463780497)
                break;
        }
        for (int i = 33; i < 48; i++) {
            b[996] = (byte) i;
            if (sha1_32(b) == -305573936)
                break;
        }
        for (int i = -6; i < 12; i++) {
            b[997] = (byte) i;
            if (sha1_32(b) == 382006615)
                break;
        }
        for (int i = -66; i < -46; i++) {
            b[998] = (byte) i;
            if (sha1_32(b) == -2051827507)
                break;
        }
        for (int i = -99; i < -76; i++) {
            b[999] = (byte) i;
            if (sha1_32(b) == 1811977707)
                break;
        }
        for (int i = 82; i < 97; i++) {
            b[1000] = (byte) i;
            if (sha1_32(b) == 942660107)
                break;
        }
        for (int i = -55; i < -38; i++) {
            b[1001] = (byte) i;
            if (sha1_32(b) == -337789566)
                break;
        }
        for (int i = -13; i < 12; i++) {
            b[1002] = (byte) i;
            if (sha1_32(b) == 873520865)
                break;
        }
        for (int i = -59; i < -48; i++) {
            b[1003] = (byte) i;
            if (sha1_32(b) == 519257350)
                break;
        }
        for (int i = -90; i < -66; i++) {
            b[1004] = (byte) i;
            if (sha1_32(b) == 784996085)
                break;
        }
        for (int i = -92; i < -69; i++) {
            b[1005] = (byte) i;
            if (sha1_32(b) == 2120168508)
                break;
        }
        for (int i = -48; i < -35; i++) {
            b[1006] = (byte) i;
            if (sha1_32(b) == -1852584283)
                break;
        }
        for (int i = 96; i < 110; i++) {
            b[1007] = (byte) i;
            if (sha1_32(b) == 1740073699)
                break;
        }
        // Four candidates, 45 to 48.
        for (int i = 45; i < 49; i++) {
            b[1008] = (byte) i;
            if (sha1_32(b) == -1794422771)
                break;
        }
        for (int i = -77; i < -69; i++) {
            b[1009] = (byte) i;
            if (sha1_32(b) == 967297507)
                break;
        }
        for (int i = 103; i < 117; i++) {
            b[1010] = (byte) i;
            if (sha1_32(b) == 93516088)
                break;
        }
        for (int i = 56; i < 82; i++) {
            b[1011] = (byte) i;
            if (sha1_32(b) == 1121893006)
                break;
        }
        for (int i = 105; i < 123; i++) {
            b[1012] = (byte) i;
            if (sha1_32(b) == -1035047128)
                break;
        }
        for (int i = 93; i < 105; i++) {
            b[1013] = (byte) i;
            if (sha1_32(b) == -197323623)
                break;
        }
        for (int i = -95; i < -77; i++) {
            b[1014] = (byte) i;
            if (sha1_32(b) == 927401316)
                break;
        }
        // Five candidates, 123 to 127.
        for (int i = 123; i < 128; i++) {
            b[1015] = (byte) i;
            if (sha1_32(b) == -939976885)
                break;
        }
        for (int i = -60; i < -43; i++) {
            b[1016] = (byte) i;
            if (sha1_32(b) == 1360194579)
                break;
        }
        for (int i = 26; i < 40; i++) {
            b[1017] = (byte) i;
            if (sha1_32(b) == 674474013)
                break;
        }
        for (int i = 19; i < 45; i++) {
            b[1018] = (byte) i;
            if (sha1_32(b) == -1831502068)
                break;
        }
        for (int i = -115; i < -89; i++) {
            b[1019] = (byte) i;
            if (sha1_32(b) == 1403203801)
                break;
        }
        for (int i = 100; i < 123; i++) {
            b[1020] = (byte) i;
            if (sha1_32(b) == 2125147987)
                break;
        }
        for (int i = 115; i < 128; i++) {
            b[1021] = (byte) i;
            if (sha1_32(b) == 144765188)
                break;
        }
        for (int i = -34; i < -19; i++) {
            b[1022] = (byte) i;
            if (sha1_32(b) == -304186094)
                break;
        }
        for (int i = -67; i < -50; i++) {
            b[1023] = (byte) i;
            if (sha1_32(b) == 833543911)
                break;
        }
        for (int i = 28; i < 40; i++) {
            b[1024] = (byte) i;
            if (sha1_32(b) == 1253938306)
                break;
        }
        for (int i = -36; i < -26; i++) {
            b[1025] = (byte) i;
            if (sha1_32(b) == 2037867157)
                break;
        }
        for (int i = 110; i < 121; i++) {
            b[1026] = (byte) i;
            if (sha1_32(b) == 1508143743)
                break;
        }
        for (int i = -4; i < 14; i++) {
            b[1027] = (byte) i;
            if (sha1_32(b) == 868534009)
                break;
        }
        for (int i = 97; i < 119; i++) {
            b[1028] = (byte) i;
            if (sha1_32(b) == -378106580)
                break;
        }
        // Seven candidates, -126 to -120.
        for (int i = -126; i < -119; i++) {
            b[1029] = (byte) i;
            if (sha1_32(b) == -464380830)
                break;
        }
        for (int i = -44; i < -25; i++) {
            b[1030] = (byte) i;
            if (sha1_32(b) == -314749269)
                break;
        }
        for (int i = -123; i < -107; i++) {
            b[1031] = (byte) i;
            if (sha1_32(b) == -2027240392)
                break;
        }
        for (int i = 28; i < 35; i++) {
            b[1032] = (byte) i;
            if (sha1_32(b) == 1664243847)
                break;
        }
        for (int i = 96; i < 118; i++) {
            b[1033] = (byte) i;
            if (sha1_32(b) == 1177394287)
                break;
        }
        for (int i = -97; i < -80; i++) {
            b[1034] = (byte) i;
            if (sha1_32(b) == 1380842147)
                break;
        }
        for (int i = -17; i < -3; i++) {
            b[1035] = (byte) i;
            if (sha1_32(b) == -487752025)
                break;
        }
        // Four candidates, -1 to 2, with 0 second.
        for (int i = -1; i < 3; i++) {
            b[1036] = (byte) i;
            if (sha1_32(b) == -1227678731)
                break;
        }
        for (int i = 19; i < 36; i++) {
            b[1037] = (byte) i;
            if (sha1_32(b) == 80181694)
                break;
        }
        for (int i = 115; i < 128; i++) {
            b[1038] = (byte) i;
            if (sha1_32(b) == -1410458066)
                break;
        }
        // Three candidates, -128 to -126, the bytes 0x80 to 0x82.
        for (int i = -128; i < -125; i++) {
            b[1039] = (byte) i;
            if (sha1_32(b) == 632983345)
                break;
        }
        for (int i = -42; i < -29; i++) {
            b[1040] = (byte) i;
            if (sha1_32(b) == 1703112786)
                break;
        }
        for (int i = -104; i < -80; i++) {
            b[1041] = (byte) i;
            if (sha1_32(b) == 1124918084)
                break;
        }
        for (int i = -121; i < -112; i++) {
            b[1042] = (byte) i;
            if (sha1_32(b) == 1695024084)
                break;
        }
        for (int i = 67; i < 84; i++) {
            b[1043] = (byte) i;
            if (sha1_32(b) == -389803803)
                break;
        }
        for (int i = -23; i < -8; i++) {
            b[1044] = (byte) i;
            if (sha1_32(b) == 706291712)
                break;
        }
        for (int i = -20; i < -14; i++) {
            b[1045] = (byte) i;
            if (sha1_32(b) == 35772404)
                break;
        }
        // Only 63 and 64; b[1046] ends at 64 both when 64 matches and when neither does.
        for (int i = 63; i < 65; i++) {
            b[1046] = (byte) i;
            if (sha1_32(b) == 1743661673)
                break;
        }
        for (int i = -128; i < -113; i++) {
            b[1047] = (byte) i;
            if (sha1_32(b) == 546343989)
                break;
        }
        for (int i = 87; i < 112; i++) {
            b[1048] = (byte) i;
            if (sha1_32(b) == -874139701)
                break;
        }
        for (int i = 3; i < 23; i++) {
            b[1049] = (byte) i;
            if (sha1_32(b) == -1261454060)
                break;
        }
        for (int i = -128; i < -109; i++) {
            b[1050] = (byte) i;
            if (sha1_32(b) == 255799919)
                break;
        }
        for (int i = -98; i < -81; i++) {
            b[1051] = (byte) i;
            if (sha1_32(b) == -123733648)
                break;
        }
        for (int i = -82; i < -57; i++) {
            b[1052] = (byte) i;
            if (sha1_32(b) == 1022094856)
                break;
        }
        for (int i = -62; i < -40; i++) {
            b[1053] = (byte) i;
            if (sha1_32(b) == -1564326560)
                break;
        }
        for (int i = 80; i < 104; i++) {
            b[1054] = (byte) i;
            if (sha1_32(b) == 552299459)
                break;
        }
        for (int i = 5; i < 19; i++) {
            b[1055] = (byte) i;
            if (sha1_32(b) == -2042994508)
                break;
        }
        for (int i = -108; i < -90; i++) {
            b[1056] = (byte) i;
            if (sha1_32(b) == 841917205)
                break;
        }
        for (int i = -58; i < -45; i++) {
            b[1057] = (byte) i;
            if (sha1_32(b) == 513316986)
                break;
        }
        for (int i = -78; i < -64; i++) {
            b[1058] = (byte) i;
            if (sha1_32(b) == 680519266)
                break;
        }
        for (int i = -17; i < -8; i++) {
            b[1059] = (byte) i;
            if (sha1_32(b) == 765558444)
                break;
        }
        for (int i = -38; i < -20; i++) {
            b[1060] = (byte) i;
            if (sha1_32(b) == 1347609807)
                break;
        }
        for (int i = 66; i < 79; i++) {
            b[1061] = (byte) i;
            if (sha1_32(b) == -671420153)
                break;
        }
        for (int i = -81; i < -63; i++) {
            b[1062] = (byte) i;
            if (sha1_32(b) == 673817076)
                break;
        }
        for (int i = -119; i < -100; i++) {
            b[1063] = (byte) i;
            if (sha1_32(b) == -32389457)
                break;
        }
        for (int i = -41; i < -30; i++) {
            b[1064] = (byte) i;
            if (sha1_32(b) == 1884243562)
                break;
        }
        // Three candidates, -128 to -126.
        for (int i = -128; i < -125; i++) {
            b[1065] = (byte) i;
            if (sha1_32(b) == -2014057457)
                break;
        }
        for (int i = -2; i < 16; i++) {
            b[1066] = (byte) i;
            if (sha1_32(b) == 2134414480)
                break;
        }
        for (int i = 46; i < 57; i++) {
            b[1067] = (byte) i;
            if (sha1_32(b) == 466384281)
                break;
        }
        for (int i = 82; i < 105; i++) {
            b[1068] = (byte) i;
            if (sha1_32(b) == -1787185415)
                break;
        }
        for (int i = 96; i < 121; i++) {
            b[1069] = (byte) i;
            if (sha1_32(b) == 1382675261)
                break;
        }
        for (int i = 66; i < 72; i++) {
            b[1070] = (byte) i;
            if (sha1_32(b) == 1276732483)
                break;
        }
        for (int i = -89; i < -75; i++) {
            b[1071] = (byte) i;
            if (sha1_32(b) == -1513822775)
                break;
        }
        // Five candidates, -74 to -70.
        for (int i = -74; i < -69; i++) {
            b[1072] = (byte) i;
            if (sha1_32(b) == -408469581)
                break;
        }
        for (int i = -128; i < -102; i++) {
            b[1073] = (byte) i;
            if (sha1_32(b) == 174010809)
                break;
        }
        for (int i = -37; i < -12; i++) {
            b[1074] = (byte) i;
            if (sha1_32(b) == 1266634072)
                break;
        }
        for (int i = -98; i < -78; i++) {
            b[1075] = (byte) i;
            if (sha1_32(b) == 1086451324)
                break;
        }
        for (int i = -45; i < -33; i++) {
            b[1076] = (byte) i;
            if (sha1_32(b) == 521772893)
                break;
        }
        for (int i = -36; i < -24; i++) {
            b[1077] = (byte) i;
            if (sha1_32(b) == 755121947)
                break;
        }
        for (int i = -18; i < 9; i++) {
            b[1078] = (byte) i;
            if (sha1_32(b) == 327773385)
                break;
        }
        for (int i = 110; i < 128; i++) {
            b[1079] = (byte) i;
            if (sha1_32(b) == 1062783653)
                break;
        }
        for (int i = -30; i < -14; i++) {
            b[1080] = (byte) i;
            if (sha1_32(b) == 934207704)
                break;
        }
        for (int i = 105; i < 122; i++) {
            b[1081] = (byte) i;
            if (sha1_32(b) == -294824314)
                break;
        }
        for (int i = -117; i < -106; i++) {
            b[1082] = (byte) i;
            if (sha1_32(b) == 137158684)
                break;
        }
        for (int i = -110; i < -90; i++) {
            b[1083] = (byte) i;
            if (sha1_32(b) == 1570580765)
                break;
        }
        for (int i = 73; i < 96; i++) {
            b[1084] = (byte) i;
            if (sha1_32(b) == 92195632)
                break;
        }
        for (int i = 83; i < 104; i++) {
            b[1085] = (byte) i;
            if (sha1_32(b) == -1518803454)
                break;
        }
        // Six candidates, 16 to 21.
        for (int i = 16; i < 22; i++) {
            b[1086] = (byte) i;
            if (sha1_32(b) == -1080977735)
                break;
        }
        for (int i = 20; i < 47; i++) {
            b[1087] = (byte) i;
            if (sha1_32(b) == -1288786225)
                break;
        }
        for (int i = 59; i < 77; i++) {
            b[1088] = (byte) i;
            if (sha1_32(b) == -1424038105)
                break;
        }
        for (int i = -27; i < 0; i++) {
            b[1089] = (byte) i;
            if (sha1_32(b) == 721305536)
                break;
        }
        for (int i = -15; i < 7; i++) {
            b[1090] = (byte) i;
            if (sha1_32(b) == -225717320)
                break;
        }
        for (int i = 15; i < 38; i++) {
            b[1091] = (byte) i;
            if (sha1_32(b) == -422910476)
                break;
        }
        // Eleven candidates, 116 to 126.
        for (int i = 116; i < 127; i++) {
            b[1092] = (byte) i;
            if (sha1_32(b) == -1731692998)
                break;
        }
        for (int i = -44; i < -31; i++) {
            b[1093] = (byte) i;
            if (sha1_32(b) == 1228381870)
                break;
        }
        for (int i = -56; i < -45; i++) {
            b[1094] = (byte) i;
            if (sha1_32(b) == -1918966691)
                break;
        }
        for (int i = -37; i < -22; i++) {
            b[1095] = (byte) i;
            if (sha1_32(b) == 1101562762)
                break;
        }
        for (int i = 102; i < 126; i++) {
            b[1096] = (byte) i;
            if (sha1_32(b) == -1271339656)
                break;
        }
        for (int i = -56; i < -39; i++) {
            b[1097] = (byte) i;
            if (sha1_32(b) == 1530111939)
                break;
        }
        for (int i = -48; i < -35; i++) {
            b[1098] = (byte) i;
            if (sha1_32(b) == 1572945489)
                break;
        }
        for (int i = -6; i < 13; i++) {
            b[1099] = (byte) i;
            if (sha1_32(b) == -421769007)
                break;
        }
        for (int i = -64; i < -45; i++) {
            b[1100] = (byte) i;
            if (sha1_32(b) == 996893608)
                break;
        }
        // Eight candidates, -128 to -121.
        for (int i = -128; i < -120; i++) {
            b[1101] = (byte) i;
            if (sha1_32(b) == 1301058353)
                break;
        }
        for (int i = -107; i < -94; i++) {
            b[1102] = (byte) i;
            if (sha1_32(b) == 756984867)
                break;
        }
        for (int i = -98; i < -76; i++) {
            b[1103] = (byte) i;
            if (sha1_32(b) == 1466628570)
                break;
        }
        for (int i = -17; i < -5; i++) {
            b[1104] = (byte) i;
            if (sha1_32(b) == 1661209635)
                break;
        }
        for (int i = -128; i < -106; i++) {
            b[1105] = (byte) i;
            if (sha1_32(b) == -2012089760)
                break;
        }
        for (int i = -114; i < -87; i++) {
            b[1106] = (byte) i;
            if (sha1_32(b) == 374913790)
                break;
        }
        for (int i = -28; i < -7; i++) {
            b[1107] = (byte) i;
            if (sha1_32(b) == 2105150428)
                break;
        }
        for (int i = 57; i < 74; i++) {
            b[1108] = (byte) i;
            if (sha1_32(b) == 218381361)
                break;
        }
        for (int i = -128; i < -109; i++) {
            b[1109] = (byte) i;
            if (sha1_32(b) == 539047904)
                break;
        }
        for (int i = 88; i < 113; i++) {
            b[1110] = (byte) i;
            if (sha1_32(b) == -544519183)
                break;
        }
        for (int i = -109; i < -83; i++) {
            b[1111] = (byte) i;
            if (sha1_32(b) == 262910249)
                break;
        }
        for (int i = 97; i < 110; i++) {
            b[1112] = (byte) i;
            if (sha1_32(b) == -147159972)
                break;
        }
        for (int i = -117; i < -99; i++) {
            b[1113] = (byte) i;
            if (sha1_32(b) == -1727401308)
                break;
        }
        for (int i = 3; i < 22; i++) {
            b[1114] = (byte) i;
            if (sha1_32(b) == -2057755416)
                break;
        }
        for (int i = -34; i < -16; i++) {
            b[1115] = (byte) i;
            if (sha1_32(b) == -271297584)
                break;
        }
        for (int i = 36; i < 57; i++) {
            b[1116] = (byte) i;
            if (sha1_32(b) == 737024864)
                break;
        }
        for (int i = 8; i < 17; i++) {
            b[1117] = (byte) i;
            if (sha1_32(b) == 202442779)
                break;
        }
        for (int i = -47; i < -33; i++) {
            b[1118] = (byte) i;
            if (sha1_32(b) == 370450937)
                break;
        }
        for (int i = -59; i < -42; i++) {
            b[1119] = (byte) i;
            if (sha1_32(b) == 1227187219)
                break;
        }
        for (int i = -98; i < -83; i++) {
            b[1120] = (byte) i;
            if (sha1_32(b) == 1339395300)
                break;
        }
        for (int i = -47; i < -34; i++) {
            b[1121] = (byte) i;
            if (sha1_32(b) == 1445228526)
                break;
        }
        for (int i = -124; i < -96; i++) {
            b[1122] = (byte) i;
            if (sha1_32(b) == 299796014)
                break;
        }
        for (int i = 88; i < 105; i++) {
            b[1123] = (byte) i;
            if (sha1_32(b) == -460032499)
                break;
        }
        for (int i = 72; i < 86; i++) {
            b[1124] = (byte) i;
            if (sha1_32(b) == 1465514405)
                break;
        }
        for (int i = -22; i < -5; i++) {
            b[1125] = (byte) i;
            if (sha1_32(b) == -1979367378)
                break;
        }
        for (int i = -27; i < -17; i++) {
            b[1126] = (byte) i;
            if (sha1_32(b) == 1767414892)
                break;
        }
        for (int i = 64; i < 88; i++) {
            b[1127] = (byte) i;
            if (sha1_32(b) == -1753045136)
                break;
        }
        for (int i = -46; i < -28; i++) {
            b[1128] = (byte) i;
            if (sha1_32(b) == 772213898)
                break;
        }
        for (int i = 101; i < 114; i++) {
            b[1129] = (byte) i;
            if (sha1_32(b) == -462840797)
                break;
        }
        // Four candidates, 93 to 96.
        for (int i = 93; i < 97; i++) {
            b[1130] = (byte) i;
            if (sha1_32(b) == 519228655)
                break;
        }
        for (int i = 56; i < 83; i++) {
            b[1131] = (byte) i;
            if (sha1_32(b) == 110102061)
                break;
        }
        for (int i = -66; i < -52; i++) {
            b[1132] = (byte) i;
            if (sha1_32(b) == 457897246)
                break;
        }
        for (int i = -102; i < -92; i++) {
            b[1133] = (byte) i;
            if (sha1_32(b) == 66029464)
                break;
        }
        for (int i = -76; i < -64; i++) {
            b[1134] = (byte) i;
            if (sha1_32(b) == 608163715)
                break;
        }
        for (int i = 71; i < 91; i++) {
            b[1135] = (byte) i;
            if (sha1_32(b) == -1860293506)
                break;
        }
        for (int i = 23; i < 36; i++) {
            b[1136] = (byte) i;
            if (sha1_32(b) == -976993856)
                break;
        }
        // Thirteen candidates, 1 to 13; only two positions follow, so almost the whole buffer is
        // fixed in these digests.
        for (int i = 1; i < 14; i++) {
            b[1137] = (byte) i;
            if (sha1_32(b) == -2030244797)
                break;
        }
        for (int i = -3; i < 15; i++) {
            b[1138] = (byte) i;
            if (sha1_32(b) == 261944965)
                break;
        }
        // The last step, 8 to 29, twenty-two candidates; with b[1139] set there are no trailing
        // zeros left, so this digest covers exactly the bytes that are returned.
        for (int i = 8; i < 30; i++) {
            b[1139] = (byte) i;
            if (sha1_32(b) == 801704700)
                break;
        }
        // Returns the array built in this call; no copy is kept, so a caller may change it without
        // affecting later calls, each of which repeats every step.
        return b;
    }
}
