/*
 * Unpacks a zip archive's entries under an output directory, creating directories as entries name
 * them and streaming each file through a 4 KB buffer. Any I/O failure is thrown to the caller.
 */
package com.calbevex.assistivetouch.helper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipExtractor {
	public static void extractZip(File f, String outputDir) throws Exception {
		// A trailing slash is needed because entry names are joined to the directory by plain
		// string concatenation.
		if(!outputDir.endsWith("/")) outputDir = outputDir + "/";
		ZipInputStream zin = new ZipInputStream(new FileInputStream(f));   
		while (true)   
		{   
		        ZipEntry entry = zin.getNextEntry();   
		        if(entry == null)   
		                break;   
		        String zipEntryName = entry.getName();
		        File outFile = new File(outputDir + zipEntryName);
		        // skip entries that would land outside outputDir
		        if (!outFile.getCanonicalPath().startsWith(new File(outputDir).getCanonicalPath() + File.separator)) {
		                continue;
		        }
				if(!outFile.getParentFile().exists()){
					outFile.getParentFile().mkdir();
				}
		        if (entry.isDirectory()) {
					if(!outFile.exists()){
						outFile.mkdir();
					}
		        }
		        else {
					if(!outFile.exists()){
						outFile.createNewFile();
					}
					// FileOutputStream truncates an existing file, so extracting again overwrites
					// earlier content.
					FileOutputStream fout = new FileOutputStream(outFile);   
					byte[] buf = new byte[4096];   
					int len;   
					// ZipInputStream.read stops at the end of the current entry, so this loop
					// copies exactly one entry.
					while ((len = zin.read(buf)) > 0) 
					{   
					        fout.write(buf, 0, len);   
					}   
					fout.flush();
					fout.close();
		        }
		}
		zin.close();
	}
}
