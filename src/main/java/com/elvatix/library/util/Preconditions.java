/*
 * Argument and null checks that throw IllegalArgumentException or NullPointerException with a
 * formatted message. Both public checks pass an empty string as the only format argument and ask
 * the helpers to throw, so from them a failed check always throws rather than logging and
 * returning false.
 */
package com.elvatix.library.util;

import java.util.IllegalFormatException;

public final class Preconditions {


	public static void checkArgument(boolean expression, String errorMessageTemplate) {
		ensure(expression, true, errorMessageTemplate, "");
	}

	public static void checkNotNull(Object reference, String errorMessageTemplate) {
		ensureNotNull(reference, true, errorMessageTemplate, "");
	}

	private static boolean ensureNotNull(Object reference, boolean throwException,
	                                     String errorMessageTemplate, Object... errorMessageArgs) {
		if (reference != null)
			return true;
		String message = formatMessage(errorMessageTemplate, errorMessageArgs);
		if(throwException)throw new NullPointerException(message);
		AdLog.logAdUnion("", message);
		return false;
	}

	private static boolean ensure(boolean expression, boolean throwException,
	                              String errorMessageTemplate, Object... errorMessageArgs) {
		if (expression)
			return true;

		String message = formatMessage(errorMessageTemplate, errorMessageArgs);
		if(throwException)throw new IllegalArgumentException(message);
		AdLog.logAdUnion("", message);
		return false;
	}

	/**
	 * Substitutes each {@code %s} in {@code template} with an argument.
	 */
	private static String formatMessage(String template, Object... args) {
		// String.valueOf turns a null template into the text null; a malformed template is logged
		// and its unformatted text kept, so formatting problems do not replace the precondition
		// exception.
		String message = String.valueOf(template);
		try {
			message = String.format(message, args);
		} catch (IllegalFormatException e) {
			AdLog.logAdUnion("", "AdUnion preconditions had a format exception: " + e.getMessage());
		}
		return message;
	}

}
