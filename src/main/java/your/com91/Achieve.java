package your.com91;

/**
 * 成就类
 * 
 */
public class Achieve {
	String achieve_title_name; // 标题头衔名
	/**
	 * The time is kept as display text, not as a date value.
	 */
	String achieve_time; // 获得时间
	int achieve_point; // 成就点
	String achieve_information; // 介绍说明
}
