package fwgeneral;

import java.util.StringTokenizer;

public class Split {

	/**
	 * Returns the tokens of the input string; a run of delimiters counts as one.
	 */
	public static String[] toString(String strInput, String strDelimiters) {
		// Each character of strDelimiters is a delimiter; empty or delimiter-only input gives an
		// empty array.
		StringTokenizer tokenizer = new StringTokenizer(strInput, strDelimiters);
		String[] strTokens = new String[tokenizer.countTokens()];
		for (int i=0; i < strTokens.length; i++) strTokens[i] = tokenizer.nextToken();
		return strTokens;
	}
}
