/*
 * Tests ConsoleIO's prompts by swapping System.in for scripted answer lines and System.out for an
 * in-memory buffer, then checking the returned values and how often retry messages were printed.
 * Each test feeds the lines for several calls at once, so the lines one call leaves unread go to
 * the next call. Once the script runs out, the tests expect a NoSuchElementException.
 */
package lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.time.Duration;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConsoleIOTest
{
	/**
	 * These are captured when the instance is built, before any test swaps them, so restore can
	 * put the real console back.
	 */
	private final InputStream originalIn = System.in;
	private final PrintStream originalOut = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	private void answer(String lines)
	{
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		// Autoflush makes each print reach the buffer at once, so count sees it.
		System.setOut(new PrintStream(printed, true));
	}

	private int count(String text)
	{
		// The limit of -1 keeps trailing empty pieces, so a message at the very end still counts.
		// For example, "a X b X" split on "X" gives three pieces, which means two matches.
		return printed.toString().split(text, -1).length - 1;
	}

	@AfterEach
	void restore()
	{
		System.setIn(originalIn);
		System.setOut(originalOut);
	}

	@Test
	void textIsReturnedUntrimmedAndBlankPassesOnlyWhenAllowed()
	{
		// The blank "   " is rejected once, "  bob " comes back untrimmed, and " " passes because
		// blanks are allowed, adding no message; then no lines remain.
		answer("   \n  bob \n \n");
		assertEquals("  bob ", ConsoleIO.promptForInput("Name: ", false));
		assertEquals(1, count("Invalid input try again"));
		assertEquals(" ", ConsoleIO.promptForInput("Note: ", true));
		assertEquals(1, count("Invalid input try again"));
		assertThrows(NoSuchElementException.class, () -> ConsoleIO.promptForInput("Name: ", false));
	}

	@Test
	void menuPrintsNumberedOptionsAndReturnsTheChoice()
	{
		answer("2\n0\n");
		assertEquals(2, ConsoleIO.promptForMenuSelection(new String[] {"tea", "coffee"}, true));
		assertEquals(0, ConsoleIO.promptForMenuSelection(new String[] {"tea", "coffee"}, true));
		String out = printed.toString();
		assertTrue(out.contains("Choose an option"));
		assertTrue(out.contains("1) tea"));
		assertTrue(out.contains("2) coffee"));
		assertTrue(out.contains("0) Exit"));
	}

	@Test
	void menuReasksOutsideOneToCountWithoutQuitAndEndsWithTheInput()
	{
		// The lines "tea", "3", "-1" and "0" are each rejected, since 0 is invalid without the
		// exit entry, giving four messages before 1 is returned.
		answer("tea\n3\n-1\n0\n1\n");
		assertEquals(1, ConsoleIO.promptForMenuSelection(new String[] {"tea", "coffee"}, false));
		assertEquals(4, count("Invalid input try again"));
		assertFalse(printed.toString().contains("0) Exit"));
		// With the input used up, the timeout keeps a looping prompt from hanging the test while
		// the expected exception is awaited.
		assertThrows(NoSuchElementException.class, () -> assertTimeoutPreemptively(Duration.ofSeconds(5),
			() -> ConsoleIO.promptForMenuSelection(new String[] {"tea", "coffee"}, true)));
	}

	@Test
	void boolMatchesEitherStringIgnoringCaseAndReasksOtherwise()
	{
		answer("YES\nmaybe\nNo\n");
		assertTrue(ConsoleIO.promptForBool("Sure? ", "yes", "no"));
		assertFalse(ConsoleIO.promptForBool("Sure? ", "yes", "no"));
		assertEquals(1, count("Invalid Input try again"));
		// The two strings are equal ignoring case, so no answer could tell them apart; that setup
		// is expected to be refused.
		assertThrows(IllegalArgumentException.class, () -> ConsoleIO.promptForBool("Sure? ", "Yes", "yES"));
	}

	@Test
	void byteShortAndIntReturnTheirNumber()
	{
		// 70000 is outside the short range, so the int prompt gets bounds up to 100000.
		answer("-7\n1000\n70000\n");
		assertEquals((byte)-7, ConsoleIO.promptForByte("B: ", (byte)-10, (byte)10));
		assertEquals((short)1000, ConsoleIO.promptForShort("S: ", (short)0, (short)1000));
		assertEquals(70000, ConsoleIO.promptForInt("I: ", 1, 100000));
	}

	@Test
	void longBoundsAreInclusiveAndOtherAnswersReasked()
	{
		// The lines " 5" (leading space), "five", "-4" and "4" are rejected, four messages in all;
		// then -3 and 3 are taken as inclusive bounds.
		answer(" 5\nfive\n-4\n4\n-3\n3\n");
		assertEquals(-3L, ConsoleIO.promptForLong("N: ", -3, 3));
		assertEquals(4, count("Invalid input try again"));
		assertEquals(3L, ConsoleIO.promptForLong("N: ", -3, 3));
		assertThrows(IllegalArgumentException.class, () -> ConsoleIO.promptForLong("N: ", 2, 1));
	}

	@Test
	void bigIntegerBoundsAreInclusiveAndOtherAnswersReaskedSilently()
	{
		BigInteger max = BigInteger.TEN.pow(30);
		// The lines " 5", "x", "-1" and 10^30+1 are rejected without printing anything, then 10^30
		// and 0 are accepted at the inclusive bounds.
		answer(" 5\nx\n-1\n1000000000000000000000000000001\n1000000000000000000000000000000\n0\n");
		assertEquals(max, ConsoleIO.promptForBigInteger("N: ", BigInteger.ZERO, max));
		assertFalse(printed.toString().contains("Invalid"));
		assertEquals(BigInteger.ZERO, ConsoleIO.promptForBigInteger("N: ", BigInteger.ZERO, max));
		assertThrows(IllegalArgumentException.class, () -> ConsoleIO.promptForBigInteger("N: ", BigInteger.ONE, BigInteger.ZERO));
	}

	@Test
	void doubleBoundsAreInclusiveAndOtherAnswersReasked()
	{
		answer("half\n1.01\n-1\n1\n");
		assertEquals(-1.0, ConsoleIO.promptForDouble("D: ", -1.0, 1.0));
		assertEquals(2, count("Invalid input try again"));
		assertEquals(1.0, ConsoleIO.promptForDouble("D: ", -1.0, 1.0));
		assertThrows(IllegalArgumentException.class, () -> ConsoleIO.promptForDouble("D: ", 1.0, -1.0));
	}

	@Test
	void floatBoundsAreInclusiveAndOtherAnswersReasked()
	{
		// The float prompt's retry message has a comma, unlike the other prompts, so the count
		// uses that exact text.
		answer("half\n-0.5\n1\n0\n");
		assertEquals(1f, ConsoleIO.promptForFloat("F: ", 0f, 1f));
		assertEquals(2, count("Invalid input, try again"));
		assertEquals(0f, ConsoleIO.promptForFloat("F: ", 0f, 1f));
	}

	@Test
	void charIsExactlyOneCharacterInRange()
	{
		// "ab" and " a" are two characters and "A" is out of range, giving three messages before
		// 'z' is accepted.
		answer("ab\n a\nA\nz\na\n");
		assertEquals('z', ConsoleIO.promptForChar("C: ", 'a', 'z'));
		assertEquals(3, count("Invalid input try again"));
		assertEquals('a', ConsoleIO.promptForChar("C: ", 'a', 'z'));
		assertThrows(IllegalArgumentException.class, () -> ConsoleIO.promptForChar("C: ", 'z', 'a'));
	}
}
