package your.com91;

/**
 * Market search: isKeySearch 0 browses category para1 (sub-category para2, -1 none), else
 * keyText and searchKeyArray are searched.
 */
public class TAOBAO_PARA_BIN {
	int isKeySearch;
	int para1;
	int para2;
	String keyText;
	int[] searchKeyArray;
}
