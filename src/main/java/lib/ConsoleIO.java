/*
 * Console prompts that read lines from standard input through one shared buffered reader, asking
 * again until the line fits the requested type and range. promptForInput is the base: each typed
 * prompt except menu selection calls it with empty lines disallowed, then parses and range-checks
 * the text itself. promptForByte, promptForShort and promptForInt widen their bounds into
 * promptForLong and narrow the result back. The reader is static state shared by every call, and
 * running out of input raises NoSuchElementException instead of looping.
 */
package lib;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.util.NoSuchElementException;

public class ConsoleIO
{
	/**
	 * Reader used by every prompt; sharedReader builds it lazily.
	 */
	private static BufferedReader reader;
	/**
	 * The System.in stream that reader wraps, compared by identity so that a replaced System.in is
	 * noticed.
	 */
	private static InputStream readerSource;

	// A BufferedReader reads ahead, so every prompt shares one; it is made anew only when
	// System.in has been replaced since.
	private static BufferedReader sharedReader()
	{
		if (readerSource != System.in)
		{
			readerSource = System.in;
			reader = new BufferedReader(new InputStreamReader(System.in));
		}
		return reader;
	}

	public static String promptForInput(String prompt, boolean allowEmpty)
	{
		BufferedReader input = sharedReader();
		String inputTrim;
		String inputString = "";
		boolean isEmpty = false;
		boolean isNull = false;
		boolean isInvalid = false;

		do
		{
			System.out.print(prompt);

			try {
				inputString = input.readLine();
				// At end of input there is no line to judge and none will come, so asking again
				// cannot help.
				isNull = inputString == null;
				if (isNull)
				{
					throw new NoSuchElementException("End of input");
				}
				// Trimming only decides emptiness; the raw line is what gets returned, so "  7 "
				// comes back with its spaces.
				inputTrim = inputString.trim();
				isEmpty = inputTrim.isEmpty();
			}
			catch (IOException ioe)
			{
				System.out.println("Something brokified sorry");
			}

			// A blank or whitespace-only line is rejected only when allowEmpty is false; any other
			// line ends the loop.
			if (isEmpty && allowEmpty == false)
			{
				isInvalid = true;
			}
			else if (isEmpty && allowEmpty == false)
			{
				if(isNull)
				{
					isInvalid = true;
				}
				else if (isNull == false)
				{
					isInvalid = false;
				}
			}
			else
			{
				isInvalid = false;
			}
			if (isInvalid == true)
			{
				System.out.println("Invalid input try again \n");
			}
		}
		while(isInvalid);
		return inputString;
	}

	public static int promptForMenuSelection(String[] options, boolean withQuit)
	{
		BufferedReader input = sharedReader();
		int i = 1;
		String menuInput = "cat";
		int menuAnswer = -5;
		boolean isInvalid = true;

		do
		{
			// After the loop, i equals the number of options, which is the highest valid choice; 0
			// is valid only when withQuit offers it.
			i = 0;
			System.out.println("Choose an option\n");

			for (String option : options)
			{
				System.out.println((i+1) + ") " + option);
				i++;
			}

			if(withQuit)
			{
				System.out.println("\n0) Exit");
			}

			try
			{
				menuInput = input.readLine();
				if (menuInput == null)
				{
					throw new NoSuchElementException("End of input");
				}

				// parseInt rejects text such as " 2" or "two", and the catch below leaves
				// isInvalid true, since the loop only repeats while it is true.
				menuAnswer = Integer.parseInt(menuInput);

				// With three options i is 3, so 1 to 3 pass, 4 and -1 fail, and 0 passes only when
				// withQuit is set.
				if (menuAnswer > i || menuAnswer < 0 || (menuAnswer == 0 && !withQuit))
				{
					isInvalid = true;
				}
				else
				{
					isInvalid = false;
				}
			}

			catch (IOException ioe)
			{
				System.out.println("Something done brokified oops");
			}

			catch (NumberFormatException e)
			{
				;
			}

			if(isInvalid)
			{
				System.out.println("Invalid input try again \n");
			}

			if(!isInvalid)
				return menuAnswer;
		}
		while(isInvalid);

		return menuAnswer;
	}

	public static boolean promptForBool(String prompt, String trueString, String falseString)
	{
		String userAnswer;
		boolean answer = false;
		boolean isInvalid = true;

		do{
		// The check runs before any prompt, so equal strings, ignoring case, throw on the first
		// pass without reading input.
		if (trueString.equalsIgnoreCase(falseString))
			{
				throw new IllegalArgumentException("trueString must not equal falseString");
			}

		userAnswer = promptForInput(prompt, false);

		// Matching ignores case but uses the whole untrimmed line, so with "y" as trueString, "Y"
		// is accepted while " y" is not.
		if(userAnswer.equalsIgnoreCase(trueString))
		{
			answer = true;
			isInvalid = false;
		}
		else if(userAnswer.equalsIgnoreCase(falseString))
		{
			answer = false;
			isInvalid = false;
		}
		else
		{
			isInvalid = true;
		}
		
		if(isInvalid)
		{
			System.out.println("Invalid Input try again \n");
		}
		
		}while(isInvalid);
		
		return answer;
	}

	public static byte promptForByte(String prompt, byte min, byte max)
	{
		// Both bounds are bytes, so any value promptForLong accepts fits in a byte and the cast
		// loses nothing; the same holds for short and int below.
		return (byte)promptForLong(prompt, min, max);
	}

	public static short promptForShort(String prompt, short min, short max)
	{
		return (short)promptForLong(prompt, min, max);
	}

	public static int promptForInt(String prompt, int min, int max)
	{
		return (int)promptForLong(prompt, min, max);
	}

	public static long promptForLong(String prompt, long min, long max)
	{
		String answerString;
		Long answerLong = -4L;
		boolean isInvalid = false;
		
		if(min > max)
		{
			throw new IllegalArgumentException("Min value must not be greater than max value");
		}
		
		do{
		answerString = promptForInput(prompt, false);
		
			try
			{
				// A NumberFormatException here, for text like "1.5" or a number outside the long
				// range, counts as invalid input.
				answerLong = Long.parseLong(answerString);
				
				if(answerLong < min || answerLong > max)
				{
					isInvalid = true;
				}
				else
				{
					isInvalid = false;
				}
			
			}	
			catch(NumberFormatException nfe)
			{
				isInvalid = true;
			}
			
			if(isInvalid)
			{
				System.out.println("Invalid input try again \n");
			}
		}
		while(isInvalid);
		// The loop only ends after a parse that succeeded and passed the range test, so answerLong
		// holds that value.
		return answerLong;
	}

	public static BigInteger promptForBigInteger(String prompt, BigInteger min, BigInteger max)
	{
		String bigIn;
		BigInteger bigOut = null;
		int comparatorMin;
		int comparatorMax;
		int comparator = max.compareTo(min);
		boolean isInvalid = false;
		
		// BigInteger.compareTo returns only -1, 0 or 1, so -1 here means max is below min; the
		// same values drive the range test below.
		if(comparator == -1)
		{
			throw new IllegalArgumentException("Min must not be greater than max");
		}
		
		do
		{
			try
			{
				bigIn = promptForInput(prompt, false);
			
				// A line with spaces around the digits fails to parse here and is asked for again.
				bigOut = new BigInteger(bigIn);
				
				comparatorMin = bigOut.compareTo(min);
				comparatorMax = bigOut.compareTo(max);
				
				if(comparatorMin == -1 || comparatorMax == 1)
				{
					isInvalid = true;
				}
				else
				{
					isInvalid = false;
				}
			}
			catch(NumberFormatException nfe)
			{
				isInvalid = true;
			}
		}
		while(isInvalid);
		
		return bigOut;
	}

	public static float promptForFloat(String prompt, float min, float max)
	{
		String floatin;
		boolean isInvalid = false;
		float floatOut = -1.0f;

		do
		{

			floatin = promptForInput(prompt, false);

			try
			{
				floatOut = Float.parseFloat(floatin);
				// Float.parseFloat accepts "NaN", and every comparison with NaN is false, so
				// without isNaN it would pass the range test.
				isInvalid = Float.isNaN(floatOut) || floatOut < min || floatOut > max;
			}

			catch (NumberFormatException nfe)
			{
				isInvalid = true;
			}

			if (isInvalid)
			{
				System.out.println("Invalid input, try again");
			}

		}
		while(isInvalid);
		
			return floatOut;
			
	}

	public static double promptForDouble(String prompt, double min, double max)
	{
		String answerString; 
		Double answerDouble = -4.0; 
		boolean isInvalid = false;
		
		if (min > max) {
			throw new IllegalArgumentException("Min value must not be greater than max value");
		}
	
		do {
			answerString = promptForInput(prompt, false);
			
			try {
				answerDouble = Double.parseDouble(answerString);
				
				// As with floats, the isNaN test keeps the text "NaN" from slipping past both
				// bounds.
				if (answerDouble.isNaN() || answerDouble < min || answerDouble > max){
					isInvalid = true;
				}
				else {
					isInvalid = false;
				}
			}
			catch (NumberFormatException nfe) {
				isInvalid = true;
			}
			if(isInvalid) {
				System.out.println("Invalid input try again \n");
			}
		}
			while(isInvalid);
		
			return answerDouble;
	}

	public static char promptForChar(String prompt, char min, char max)
	{
		if(max < min)
		{
			throw new IllegalArgumentException("min must not be greater than max");
		}
		
		char charIn = '0';
		String stringIn;
		boolean isInvalid = true;
		
		do
		{
			stringIn = promptForInput(prompt, false);
			// promptForInput never returns a blank line, so charAt(0) has a character; the line is
			// untrimmed, so " a" has length 2 and is rejected.
			charIn = stringIn.charAt(0);
			
			
			// Bounds are inclusive on char codes: with 'a' and 'z', "m" passes while "M" and "mm"
			// fail.
			if(charIn > max || charIn < min || stringIn.length() > 1)
			{
				isInvalid = true;
			}
			else
			{
				isInvalid = false;
			}
			if(isInvalid)
			{
				System.out.println("Invalid input try again \n");
			}
		}
		while(isInvalid);
		
		
		
		return charIn; 
	}
}
