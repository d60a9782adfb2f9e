package com.cydera.ui.util2;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;

/**
 * A class for escaping regex {@link String}s.
 */
public class RegexEscaper {

    /**
     * Escapes a {@link String} to be used in a regex expression.
     * @param input the {@link String} whose regex special characters are to be escaped
     * @return the input with its regex special characters escaped
     */
    public static String escapeRegex(String input) {
        final StringBuilder result = new StringBuilder();

        // input must not be null. For an empty string current() is already DONE, so the loop never
        // runs and the result is empty.
        final StringCharacterIterator iterator = new StringCharacterIterator(input);
        char character = iterator.current();

        // For example, a.b(c) becomes a\.b\(c\). Every character not listed below, letters
        // included, is copied unchanged.
        while (character != CharacterIterator.DONE) {
            // Each special character is prefixed with a backslash
            if (character == '.') result.append("\\.");
            else if (character == '\\') result.append("\\\\");
            else if (character == '?') result.append("\\?");
            else if (character == '*') result.append("\\*");
            else if (character == '+') result.append("\\+");
            else if (character == '&') result.append("\\&");
            else if (character == ':') result.append("\\:");
            else if (character == '{') result.append("\\{");
            else if (character == '}') result.append("\\}");
            else if (character == '[') result.append("\\[");
            else if (character == ']') result.append("\\]");
            else if (character == '(') result.append("\\(");
            else if (character == ')') result.append("\\)");
            else if (character == '^') result.append("\\^");
            else if (character == '$') result.append("\\$");
            else if (character == '|') result.append("\\|");

            // Otherwise just add the character
            else result.append(character);

            character = iterator.next();
        }

        return result.toString();
    }

}
