/*
 * Shows a menu of ten value kinds in a loop, reads the chosen kind through the matching ConsoleIO
 * prompt with fixed bounds, and prints what comes back. The loop ends when the menu returns 0;
 * passing true asks the menu to offer that 0 exit entry.
 */
import java.math.BigInteger;

import lib.ConsoleIO;

public class Example
{
	public static void main(String[] args)
	{
		String[] options = {"text", "yes or no", "byte", "short", "int", "long", "BigInteger", "float", "double", "char"};
		int choice = ConsoleIO.promptForMenuSelection(options, true);

		// Choice is read once before the loop and again at its end, so 0 on the first menu skips
		// every prompt.
		while (choice != 0)
		{
			switch (choice)
			{
				case 1:
					System.out.println(ConsoleIO.promptForInput("Some text: ", false));
					break;
				case 2:
					System.out.println(ConsoleIO.promptForBool("yes or no: ", "yes", "no"));
					break;
				case 3:
					System.out.println(ConsoleIO.promptForByte("A byte from -10 to 10: ", (byte)-10, (byte)10));
					break;
				case 4:
					System.out.println(ConsoleIO.promptForShort("A short from 0 to 1000: ", (short)0, (short)1000));
					break;
				case 5:
					System.out.println(ConsoleIO.promptForInt("An int from 1 to 100: ", 1, 100));
					break;
				case 6:
					System.out.println(ConsoleIO.promptForLong("A long from 0 to 10000000000: ", 0L, 10000000000L));
					break;
				case 7:
					// The upper bound 10^30 is past the long range, which is why this case uses
					// BigInteger.
					System.out.println(ConsoleIO.promptForBigInteger("A BigInteger from 0 to 10^30: ", BigInteger.ZERO, BigInteger.TEN.pow(30)));
					break;
				case 8:
					System.out.println(ConsoleIO.promptForFloat("A float from 0 to 1: ", 0f, 1f));
					break;
				case 9:
					System.out.println(ConsoleIO.promptForDouble("A double from -1 to 1: ", -1.0, 1.0));
					break;
				case 10:
					System.out.println(ConsoleIO.promptForChar("A letter from a to z: ", 'a', 'z'));
					break;
			}
			// Without this re-read the same case would repeat forever.
			choice = ConsoleIO.promptForMenuSelection(options, true);
		}
	}
}
