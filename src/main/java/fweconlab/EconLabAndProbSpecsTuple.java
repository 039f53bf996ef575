package fweconlab;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Lab specs lines plus one array of lines per problem, as read from one module of a specs file.
 */
public class EconLabAndProbSpecsTuple {

	public String[] strLabSpecs;
	public String[][] strProbSpecs;

	public static class EconLabAndProbSpecsUtility {

		/**
		 * Reads the module "## strModuleName" of the specs file: its first block of lines is the lab specs,
		 * each further block, after a blank line, one problem. The module ends at the next "##" line.
		 */
		public static EconLabAndProbSpecsTuple readAndProcessFile(String strSpecsFilePath, String strModuleName) {
			String strError = "Cannot read module " + strModuleName + " from " + strSpecsFilePath;
			List<String[]> blocks = new ArrayList<>();
			List<String> block = new ArrayList<>();
			boolean bInModule = false;
			try {
				for (String strLine : Files.readAllLines(Paths.get(strSpecsFilePath))) {
					strLine = strLine.trim();
					// Lines are trimmed first, so an indented "##" line also switches modules; any
					// other module name stops collection.
					if (strLine.startsWith("##")) bInModule = strLine.substring(2).trim().equals(strModuleName);
					if (bInModule && !strLine.isEmpty() && !strLine.startsWith("##")) {
						block.add(strLine);
						continue;
					}
					if (!block.isEmpty()) blocks.add(block.toArray(new String[0])); //A blank or "##" line ends the block
					block.clear();
				}
			} catch (Exception e) {
				throw new IllegalArgumentException(strError, e);
			}
			// The last block may run to the end of the file with no blank line after it.
			if (!block.isEmpty()) blocks.add(block.toArray(new String[0]));
			// A missing module, or one with no non-blank lines, is refused like an unreadable
			// file.
			if (blocks.isEmpty()) throw new IllegalArgumentException(strError);

			EconLabAndProbSpecsTuple tuple = new EconLabAndProbSpecsTuple();
			// Example: blocks {L1,L2}, {P1a,P1b}, {P2} give lab specs {L1,L2} and two problems.
			tuple.strLabSpecs = blocks.remove(0);
			tuple.strProbSpecs = blocks.toArray(new String[0][]);
			return tuple;
		}
	}
}
