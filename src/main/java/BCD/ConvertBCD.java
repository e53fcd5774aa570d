package BCD;

import com.sybase.djc.util.BigDecimalUtil;

import java.math.BigDecimal;

import org.omg.CORBA.DATA_CONVERSION;

public class ConvertBCD {

    /** Convert the given character string into it's binary BCD representation.
     * Each character in the string must be a digit, a period, or a minus sign.
     * A period is converted to four bits binary 1010, and a minus sign is
     * converted to four bits binary 1101. The resulting binary value always
     * contains an even number of nibbles. A string with an odd number of
     * characters gets an extra leading nibble with the value of binary 1100,
     * which identifies to the parsing code that there is an extra empty
     * nibble before the first character.
     */
    public static byte[] getBinary(String val) {
        int rlen,rpos,spos,num;
        char[] sval;
        byte[] tval;
        int sign;
        boolean left;

        sval = val.toCharArray();
        // Two characters per byte, rounded up; e.g. "-1.5" gives 2 bytes and "12.5" plus
        // odd-length padding gives 3.
        tval = new byte[(sval.length+1)/2];

        left = true;
        // Odd length: the first byte's high nibble is preset to 0xC as a filler and the first
        // character goes in its low nibble.
        if ((sval.length & 1) != 0) { sign = 0xC0; left = false; }
        else sign = 0;

        spos = 0;
        rlen = sval.length;

        for (rpos=0; rpos<rlen; rpos++) {
            char c = sval[rpos];
            // Nibble codes: digits 0-9 as themselves, '.' as 10 and '-' as 13; any other
            // character, including '+', a space or an exponent 'E', is rejected.
            if ('0' <= c && c <= '9') num = (c - '0');
            else if (c == '.') num = 10;
            else if (c == '-') num = 13;
            else {
                throw new DATA_CONVERSION("ConvertBCD.getBinary - found " +
                    "an unconvertable character '" + c + "' in the numeric " +
                    "string.");
            }
            // A high nibble overwrites the whole accumulator, which clears the previous byte's
            // bits.
            if (left) sign = (num << 4);
            else {
                sign |=(num & 0x0F);
                // A byte is stored only when its low nibble is filled, which the even total of
                // nibbles guarantees for the last one.
                tval[spos++] = (byte) sign;
            }
            left = !left;
        }
        return tval;
    }

    /** Convert the given binary BCD value into a character string.
     * This method assumes that if the first nibble is binary 1100, it is
     * an empty filler nibble, and the remaining nibbles starting with the
     * other half of that byte each contain a digit, period, or minus sign.
     * Any other nibble value raises a DATA_CONVERSION.
     */
    public static String getString(byte[] val) {
        int len,rpos,spos,num;
        boolean left;
        char[] sval;

        len = val.length;
        // An empty array reads as "0", so an empty Decimal or Money converts to zero rather than
        // failing.
        if (len == 0) return "0";

        rpos = 0;
        left = true;
        // Adding 256 and masking treats the signed byte as unsigned before taking its high nibble.
        if (((val[rpos]+256) & 0xFF) >> 4 == 0xC) {
            left = false;
            // With a filler nibble the output has one character fewer and decoding starts at the
            // low nibble of byte 0.
            sval = new char[(len * 2) - 1];
        } else sval = new char[len * 2];

        len  = sval.length;

        for (spos=0; spos<len; spos++) {
            if (left) num = ((val[rpos] + 256) & 0xFF) >> 4;
            else num = ((val[rpos++] + 256) & 0xFF) & 0x0F;
            left = !left;

            if (0 <= num && num <= 9) sval[spos] = (char) (num+'0');
            else if (num == 10) sval[spos] = '.';
            else if (num == 13) sval[spos] = '-';
            else {
                throw new DATA_CONVERSION("ConvertBCD.getString - found an " +
                    "unconvertable binary '" + num + "' in the numeric string.");
            }
        }
        return new String(sval);
    }

    // Implement the following set of public static methods to provide
    // normal/expected method calls.

    public static Decimal getDecimal(BigDecimal d) {
        // Plain notation keeps an exponent out of the string, since getBinary cannot encode 'E'.
        return new Decimal(getBinary(bigDecimalToString(d)));
    }

    public static Decimal getDecimal(String s) {
        return new Decimal(getBinary(s));
    }

    public static Money getMoney(BigDecimal d) {
        return new Money(getBinary(bigDecimalToString(d)));
    }

    public static Money getMoney(String s) {
        return new Money(getBinary(s));
    }

    public static BigDecimal getBigDecimal(Decimal d) {
        return new BigDecimal(getString(d.value));
    }

    public static BigDecimal getBigDecimal(Money m) {
        return new BigDecimal(getString(m.value));
    }

    public static long getLong(Decimal d) {
        String s = getString(d.value);
        try {
            // Fails for any value with a '.', even "5.0", as well as for values beyond the long
            // range.
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            throw new DATA_CONVERSION(s);
        }
    }

    public static Decimal getDecimal(long l) {
        return getDecimal(""+l);
    }

    public static double getDouble(Decimal d) {
        String s = getString(d.value);
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new DATA_CONVERSION(s);
        }
    }

    public static Decimal getDecimal(double l) {
        // Double.toString may yield scientific notation such as "1.0E10", or "NaN", and getBinary
        // then rejects it.
        return getDecimal(""+l);
    }

    private static String  bigDecimalToString(BigDecimal bigDecimal) {
		return BigDecimalUtil.toPlainString(bigDecimal);
	}

    private ConvertBCD() {}  // This is a static class, so block any instances
}
