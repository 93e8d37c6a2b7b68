/*
 * Extracts the jars inside each AAR directly into the classes directory, and copies each AAR's
 * res/ and manifest into a subdirectory of the work directory. It then runs aapt once over all the
 * collected resource directories. The -S list and the package set are filled during the AAR loop
 * and read only afterwards.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step (JDK only, run by exec-maven-plugin): Maven cannot unpack AARs, so this puts each
 * AAR's classes.jar and libs/*.jar into the classes directory, keeps its res/, and runs aapt over
 * the project's and the AARs' resources (androidx's left out) to write every R.java and a resources APK.
 * Arguments: AAR paths, classes dir, work dir, manifest, res dir, framework-res.apk, R packages.
 */
public class AarTool {
	public static void main(String[] args) throws Exception {
		Path classes = Paths.get(args[1]), work = Paths.get(args[2]);
		Files.createDirectories(classes);
		List<String> res = new ArrayList<>(List.of("-S", args[4]));
		// LinkedHashSet keeps the given packages in their order and drops duplicates, so an AAR
		// whose package is already listed adds nothing.
		Set<String> packages = new LinkedHashSet<>(Arrays.asList(args[6].split(":")));
		for (String aar : args[0].split(File.pathSeparator)) {
			if (aar.isEmpty())
				continue;
			// The directory is named by file name only, so two AARs with the same file name share
			// one directory.
			Path dir = work.resolve("aar").resolve(Paths.get(aar).getFileName().toString());
			try (ZipFile zip = new ZipFile(aar)) {
				for (ZipEntry e : Collections.list(zip.entries())) {
					String name = e.getName();
					if (e.isDirectory())
						continue;
					// All jars write into one classes tree, and Files.write replaces an existing
					// file, so the last jar to hold a class wins.
					if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar")))
						unjar(zip.getInputStream(e), classes);
					else if (name.startsWith("res/") || name.equals("AndroidManifest.xml"))
						copy(zip.getInputStream(e), dir.resolve(name));
				}
			}
			// androidx resources clash with the support library's; only their classes are needed
			if (Files.isDirectory(dir.resolve("res")) && !aar.contains(File.separator + "androidx" + File.separator)) {
				res.add("-S");
				res.add(dir.resolve("res").toString());
				// If res/ exists but the manifest does not, readString throws. If no package
				// attribute is found, only the -S is added.
				Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
				if (m.find())
					packages.add(m.group(1));
			}
		}
		Path gen = work.resolve("r");
		Files.createDirectories(gen);
		List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
			"-M", args[3], "-I", args[5], "-J", gen.toString(), "-F", work.resolve("resources.apk").toString()));
		cmd.addAll(res);
		cmd.add("--extra-packages");
		cmd.add(String.join(":", packages));
		Process p = new ProcessBuilder(cmd).inheritIO().start();
		if (p.waitFor() != 0)
			throw new IllegalStateException("aapt failed: " + cmd);
	}

	static void unjar(InputStream in, Path to) throws IOException {
		ZipInputStream jar = new ZipInputStream(in);
		// META-INF/ entries are skipped so that the jars' manifests and signature files do not
		// overwrite each other in the classes tree.
		for (ZipEntry e; (e = jar.getNextEntry()) != null; )
			if (!e.isDirectory() && !e.getName().startsWith("META-INF/"))
				copy(jar, to.resolve(e.getName()));
	}

	/**
	 * The stream is not closed here, so unjar can go on reading the next entry from the same
	 * ZipInputStream.
	 */
	static void copy(InputStream in, Path to) throws IOException {
		Files.createDirectories(to.getParent());
		Files.write(to, in.readAllBytes());
	}
}
