/*
 * Plain holder of user account fields, with no methods.
 */
package your.com91;

public class usrInfoSt {
	String nNickName;
	String nAccountName;

	int nSkyId;

	byte MimaData[];
	short nFrom;

	short nSexuality; // 性别

	short nHeadPic;

	// 年龄
	byte nAge;

}
