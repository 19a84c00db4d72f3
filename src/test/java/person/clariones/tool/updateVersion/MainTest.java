/*
 * Checks that Main.main, given a project root, rewrites the version stamp in a JSP beneath it:
 * each test writes the file into a temporary folder, runs main and reads the result back.
 */
package person.clariones.tool.updateVersion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String run(String content) throws Exception {
		File file = new File(folder.getRoot(), "src/main/webapp/layout/admin/version.jsp");
		// The temporary root starts empty, so the directories must exist before writing.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), content.getBytes("UTF-8"));
		Main.main(new String[] { folder.getRoot().getPath() });
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	@Test
	public void bumpsMinorAndBuildAndStampsTime() throws Exception {
		String value = run("Version V1.0.3.12 Built@2026-01-01 10:00:00");
		assertTrue(value, value.matches("Version V1\\.0\\.4\\.13 Built@\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
	}

	@Test
	public void leavesFileWithoutVersionAlone() throws Exception {
		// Text with no version pattern must come back unchanged.
		assertEquals("no version here", run("no version here"));
	}
}
