/*
 * Static string helpers over java.lang.String and Tool. The concatenation helpers treat null and
 * the literal text "NULL" as empty, and strToInt turns any malformed input into 0 instead of
 * throwing.
 */
package your.com91;

public class strDo{
	static int getStringLength(String source){
		// A null source counts as length 0; any other string is measured by Tool.mrc_strlen.
		return (source==null) ? 0:Tool.mrc_strlen(source);
	}
	static String subStringUTF(String str, int begin, int end){
		return str.substring(begin, end);
	}
	static int getStrLenUTF(String source){
		return source.length();
	}

	static String subString(String szSrc,int start,int end){
	    return szSrc.substring(start, end);
	}
	/**
	 * Holds the most recent result of StrAddStrNoMalloc, so each call overwrites it.
	 */
	static String t_string;
	static String StrAddStrNoMalloc(String sourceA,String sourceB){
		if(Tool.mrc_strcmp(sourceA, "NULL")==0 || sourceA == null)
			sourceA ="";
		if(Tool.mrc_strcmp(sourceB, "NULL")==0 || sourceB == null)
			sourceB ="";
		t_string = sourceA+sourceB;
		return t_string;
	}
	/**
	 * When one side was null or "NULL", the other side is returned as is, without building a new
	 * string.
	 */
	static String StrAddStr(String sourceA,String sourceB){
		if(Tool.mrc_strcmp(sourceA, "NULL")==0 || sourceA == null)
			sourceA ="";
		if(Tool.mrc_strcmp(sourceB, "NULL")==0 || sourceB == null)
			sourceB ="";
		if(sourceA == "")
			return sourceB;
		if(sourceB == "")
			return sourceA;
		String str = sourceA+sourceB;
    	return str;
    }
	/**
	 * Delegates to String.indexOf, returning -1 when the text is absent. The parsers in script
	 * test for that -1.
	 */
	static int indexOf(String str,String subString,int start){
		return str.indexOf(subString,start);
	}
    static int strToInt(String digit){
    	int result = 0;
    	if(digit != null){
    		byte[] array = digit.getBytes();
    		int len = array.length;

    		// Any byte outside 45..57 ('-' to '9') returns 0, e.g. "12a" gives 0 and "-7" gives
    		// -7. Text that passes but is no valid int, such as "", "1.5" or a value beyond int
    		// range, also gives 0.
    		for(int i = 0; i < len; i++)
    			if(array[i] < 45 || array[i] >57)
    				return result;
    		
    		try{
    			result = Integer.parseInt(digit);
    		}catch(NumberFormatException e){
    		}
    	}    	
        return result;
    }
    static String intToStr(int value){
    	return value+"";
    }
}
