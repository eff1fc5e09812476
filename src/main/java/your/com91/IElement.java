package your.com91;

/**
 * 元素接口
 * 	逻辑处理
 * 	绘制
 * 	释放
 *
 */
public interface IElement {
	/**
	 * Contract for elements with separate logic, render, destroy and resource initialization.
	 */
	public void logic();//逻辑处理
	
	public void render(Graphics g);//绘制
	
	public void destroy();//释放
	
	public boolean initResource(int id);	//初始化资源
	
}
