/*
 * Plain holder of three int values: payMoney, getJin, addJin; no behaviour.
 */
package your.com91;

public class chongZhiBin {
	int payMoney = 0;
	int getJin = 0;
	int addJin = 0;


}
