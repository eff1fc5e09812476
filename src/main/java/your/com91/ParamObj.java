package your.com91;

/**
 * 参数对象，保存单个参数的数据
 */
public class ParamObj {
	public String id;//参数的任务Id
	public short type;//参数类型
	public String value;//参数值
}
