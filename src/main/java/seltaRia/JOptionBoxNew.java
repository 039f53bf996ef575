package seltaRia;

import fwgeneral.FileUtility;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Option dialog whose button order is reversed on MacOS while callers keep using indexes in the
 * order they passed in.
 */
class JOptionBoxNew {
	/**
	 * Splits the option string into labels, reverses their order on MacOS, shows an option dialog
	 * and maps the selected index back to the original option order.
	 */
	public int optionBox(JFrame parentFrame, String strTitle, String strMessage, String strOptionsString, int iDefaultOption) {
		boolean bReorderOptionsForMacOS = true;
		int iMessageInteger = JOptionPane.PLAIN_MESSAGE;
		
		if (strMessage.endsWith("?")) {
			iMessageInteger = JOptionPane.QUESTION_MESSAGE;
			if ( FileUtility.isOSMac() ) iMessageInteger = JOptionPane.WARNING_MESSAGE;
			
		} else if (strMessage.endsWith("!")) {
			iMessageInteger = JOptionPane.ERROR_MESSAGE;
		}
		
		// Labels are separated by spaces, and an underscore stands for a space inside a label, so
		// "Save_As Cancel" gives "Save As" and "Cancel".
		String[] strOptionsArray = strOptionsString.split(" ");
		for (int i=0; i < strOptionsArray.length; i++) strOptionsArray[i] = strOptionsArray[i].replaceAll("_", " ");


		bReorderOptionsForMacOS = bReorderOptionsForMacOS && FileUtility.isOSMac();
		
		if ( bReorderOptionsForMacOS ) {
			//Reverse the order of the options
			String[] strTempArray = new String[strOptionsArray.length];
			int iTempIndex = strOptionsArray.length;
			for(int i=0; i < strOptionsArray.length; i++) { iTempIndex--;  strTempArray[iTempIndex] = strOptionsArray[i]; }
			strOptionsArray = strTempArray;
			// Mirror the default index to match the reversed array; with three options a default
			// of 0 becomes 2.
			iDefaultOption = strOptionsArray.length-1-iDefaultOption;
		}
	
		
		// iDefaultOption must be a valid index into the options, or this array access throws.
		int iSelectedOption = JOptionPane.showOptionDialog(parentFrame, strMessage, strTitle,
				JOptionPane.DEFAULT_OPTION, iMessageInteger, null, strOptionsArray, strOptionsArray[iDefaultOption]);

		

		//Map the index back to the original option order on MacOS
		if (bReorderOptionsForMacOS && iSelectedOption >= 0) {
			// Closing the dialog returns a negative index, which the guard above passes through
			// unmapped.
			iSelectedOption = strOptionsArray.length-1-iSelectedOption;
		}

		return iSelectedOption;

	}
}
