/*
 * Reads a version stamp from a JSP under a base folder (default ./sm-shop), increments its third
 * and fourth numbers, replaces the build time with the current local time and overwrites the file
 * with the new stamp.
 */
package person.clariones.tool.updateVersion;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Main {

	public static void main(String[] args) throws Exception{
		String baseFolder = null;
		if(args.length<1){
			baseFolder = "./sm-shop";
		}else{
			baseFolder = args[0];
		}
		
		String fileName = "src/main/webapp/layout/admin/version.jsp";
		
		char[] buff = new char[1024];
		File file = new File(new File(baseFolder), fileName);
		System.out.println("Version file is "+file.getCanonicalPath());
		
		FileReader fr = new FileReader(file);
		// One read of at most 1024 chars, so only that much is matched; an empty file returns -1
		// and the String constructor below throws.
		int len = fr.read(buff);
		fr.close();
		
		String value = new String(buff, 0, len);
		System.out.println("old version is: "+value);
		
		// four numeric parts after "V", then the build time after "@"
		Pattern ptnVersion = Pattern.compile("V(\\d+)\\.(\\d+)\\.(\\d+)\\.(\\d+).*?@(.*)");
		Matcher m = ptnVersion.matcher(value);
		if(!m.find()){
			System.out.println("Not found matched version string. Quit");
			return;
		}
		
		int majorVer = Integer.parseInt(m.group(1));
		int middleVer = Integer.parseInt(m.group(2));
		int minorVer = Integer.parseInt(m.group(3));
		int buildVer = Integer.parseInt(m.group(4));
		String timeVer = m.group(5);
		
		minorVer++;
		buildVer++;
		SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		timeVer = fm.format(new Date());
		
		String  newVersion = String.format("Version V%d.%d.%d.%d Built@%s", majorVer, middleVer, minorVer, buildVer, timeVer);
		System.out.println("new version is: "+newVersion);
		
		// The whole file is replaced by the new stamp alone, so text around the match is not kept.
		FileWriter fw = new FileWriter(file);
		fw.write(newVersion);
		fw.close();
		
	}

}
