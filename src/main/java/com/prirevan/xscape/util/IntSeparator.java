package com.prirevan.xscape.util;

public class IntSeparator {

  /**
   * Extract the digits of a given integer.  The return value is an array that
   * exactly holds the digits.  The most significant digit starts at index 0;
   * the least significant digit ends at the last index of the returned array.
   * <p>
   * A zero is represented with a single index (0) with the value 0.
   * A negative integer yields an empty array.
   * E.g. <br>
   *     45 -> [4,5] <br>
   *     <br>
   *     10000 -> [1,0,0,0,0] <br>
   *     <br>
   *     10345 -> [1,0,3,4,5] <br>
   *     <br>
   *     0 -> [0] <br>
   *
   * @param num a non-negative integer
   * @return the digits of the integer, exactly binned in an array
   */
  public static int[] getDigits(int num) {

    // Zero is handled apart because the loops below stop at zero and would count no digits for it.
    if (num != 0) {

      int[] ret;
      int temp = num;
      int numDigits = 0;

      // Count digits by dividing by ten until nothing is left, e.g. 10345 takes five passes. A
      // negative value never enters, so the count stays 0 and the array is empty.
      while (temp > 0) {
        temp = temp / 10;
        ++numDigits;
      }

      //--- Create the array that will be returned;
      ret = new int[numDigits];

      //--- Begin filling in from the back (least significant);
      int i = numDigits - 1;
      // Each pass stores the lowest digit at i, so i reaches -1 just as num reaches 0.
      while (num > 0) {
        ret[i] = num % 10;
        num = num / 10;
        --i;
      }
      return ret;
    } else {
      return new int[1];  // A zero is already set.
    }
  }

  /**
   * Extract the digits of a given integer.  The return value is an integer that
   * represents the number of digits, which also represents the number of
   * digits that were placed into the passed <i>digits</i> array.
   * <p>
   * The most significant digit starts at index 0;
   * the least significant digit ends at index (return value - 1) of
   * <i>digits</i>.  A negative integer writes nothing and yields 0.
   * <p>
   * E.g. <br>
   *   45 -> 2 (value of user-provided <i>digits</i>: [4,5]) <br>
   *     <br>
   *   10000 -> 5 (value of user-provided <i>digits</i>: [1,0,0,0,0]) <br>
   *     <br>
   *   10345 -> 5 (value of user-provided <i>digits</i>: [1,0,3,4,5]) <br>
   *     <br>
   *   0 -> 1 (value of user-provided <i>digits</i>: [0]) <br>
   *
   * @param num a non-negative integer
   * @param digits int array with length equal or greater than the number of
   * the digits in <i>num</i> -- this is a user-provided array that must be
   * declared by the caller
   * @return the number of digits of the given num
   */
  public static int getDigits(int num, int[] digits) {

    int ret;

    if (num != 0) {

      int temp = num;
      int numDigits = 0;

      while (temp > 0) {
        temp = temp / 10;
        ++numDigits;
      }

      //--- Begin filling in from the back (least significant);
      ret = numDigits;
      // Writing starts at numDigits - 1, so a shorter digits array throws
      // ArrayIndexOutOfBoundsException. Slots from ret onward keep whatever the caller had there.
      int i = numDigits - 1;
      while (num > 0) {
        digits[i] = num % 10;
        num = num / 10;
        --i;
      }
    } else {
      digits[0] = 0;  // Write the single zero digit.
      ret = 1;
    }

    return ret;
  }

}
