/*
 * Helpers for a private config file and for cache directories. loadConfig reads an XML file of att
 * elements into a RunConfig and then decodes its Base64 fields. The static walkers count, size or
 * prune a directory tree recursively. The walkers and the XML parse swallow exceptions and return
 * whatever they had reached.
 */
package base.runBaseball;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class FileCache {
	protected String label;
	protected int count;
	protected boolean initialized = false;

	/**
	 * Counts every entry below dir, where a subdirectory counts once for itself plus everything it
	 * holds; a null or non-directory dir gives 0.
	 */
	protected static int countFiles(int code, File dir) {
		int sum = 0;
		try {
			if (dir != null && dir.isDirectory()) {
				File[] list = dir.listFiles();
				for (File file : list) {
					if (file.isDirectory()) {
						sum += countFiles(code, file);
					}
					sum++;
				}
			}
		} catch (Exception ex) {
		}
		return sum;
	}

	protected static int deleteOldFiles(int code, File dir, int cacheDays) {
		int deleteCount = 0;
		Date now = new Date();
		long time = now.getTime();
		// The 24L makes the product long. 30 days is 2,592,000,000 ms, which would overflow int.
		// Entries last modified before this cutoff are deleted.
		time -= ((cacheDays * 24L) * 3600) * 1000;

		try {
			if (dir != null && dir.isDirectory()) {
				File[] children = dir.listFiles();
				for (File file : children) {
					if (file.isDirectory()) {
						// Children are pruned first, so an old directory whose contents were all
						// removed can itself be deleted; File.delete fails on a directory that
						// still holds entries.
						deleteCount += deleteOldFiles(code, file, cacheDays);
					}
					if (file.lastModified() < time) {
						if (file.delete()) {
							deleteCount++;
						}
					}
				}
			}
		} catch (Exception ex) {
		}
		return deleteCount;
	}

	public static RunConfig loadConfig(Context context, File file, boolean checkCache, boolean forceUpdate) {
		NodeList nodes;
		Element e;
		String attVal;
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		RunConfig output = new RunConfig();
		try {
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc;
			// try-with-resources closes the stream even if parsing fails. A missing or unreadable
			// file lands in the catch below and yields a default RunConfig with cacheDays 30.
			try (InputStream in = context.openFileInput(file.getPath())) {
				doc = db.parse(in);
			}
			nodes = doc.getDocumentElement().getElementsByTagName("att");
			for (int i = 0; i < nodes.getLength(); i++) {
				e = (Element) nodes.item(i);
				attVal = e.getAttribute("name");
				// Names match case-insensitively and unknown names are skipped. Each value is the
				// element's first child text, and numeric values go through Integer.valueOf, so a
				// bad number stops the loop while keeping the fields already read.
				if (attVal.equalsIgnoreCase("version")) {
					attVal = e.getFirstChild().getNodeValue();
					output.version = Integer.valueOf(attVal);
				} else if (attVal.equalsIgnoreCase("device")) {
					output.device = e.getFirstChild().getNodeValue();
				} else if (attVal.equalsIgnoreCase("orientation")) {
					attVal = e.getFirstChild().getNodeValue();
					output.orientation = Integer.valueOf(attVal);
				} else if (attVal.equalsIgnoreCase("runCode")) {
					output.runCode = e.getFirstChild().getNodeValue();
				} else if (attVal.equalsIgnoreCase("cacheDays")) {
					attVal = e.getFirstChild().getNodeValue();
					output.cacheDays = Integer.valueOf(attVal);
				} else if (attVal.equalsIgnoreCase("storeType")) {
					attVal = e.getFirstChild().getNodeValue();
					output.storeType = Integer.valueOf(attVal);
				} else if (attVal.equalsIgnoreCase("did")) {
					output.did = e.getFirstChild().getNodeValue();
				} else if (attVal.equalsIgnoreCase("sid")) {
					output.sid = e.getFirstChild().getNodeValue();
				} else if (attVal.equalsIgnoreCase("jumble")) {
					output.jumble = e.getFirstChild().getNodeValue();
				} else if (attVal.equalsIgnoreCase("istcj")) {
					output.istcj = e.getFirstChild().getNodeValue();
				} else if (attVal.equalsIgnoreCase("showTopBar")) {
					attVal = e.getFirstChild().getNodeValue();
					output.showTopBar = Integer.valueOf(attVal);
				}
			}
		} catch (Exception e1) {
		}
			
		// Runs outside the try, so a jumble or istcj that is not valid Base64, or an istcj that
		// does not decode to an integer, throws to the caller.
		if(output.jumble != null) {
			output.key = Base64Util.decode(output.jumble);
			output.istcjValue = Integer.parseInt(Base64Util.decode(output.istcj));
		}
		return output;
	}

	protected static long sizeOfFiles(int code, File dir) {
		long sum = 0;
		try {
			if (dir != null && dir.isDirectory()) {
				File[] list = dir.listFiles();
				for (File file : list) {
					if (file.isDirectory()) {
						sum += sizeOfFiles(code, file);
					}
					// Adds each entry's own length, for files and directories alike, on top of a
					// directory's recursive total.
					sum += file.length();
				}
			}
		} catch (Exception ex) {
		}
		return sum;
	}
}
