package your.com91;

/**
 * Frame and act fields start at -1 rather than at frame 0.
 */
public class modleType {

	int typeID = 0;
	modleObj[] objArray = null;
	int[] actArray = null;
	boolean isZuoqi = false;
	int bangdingTypeID = -1;// 如果是模型绑定对象，这个地方如果是-1，绑定人物mainMan 对象；如果不是-1，绑定
	int[][][] modleToActArray = null;// 动画类型，人物动作相对应 ，最后一个[] 对应， 【imgIndex】【0】
	int goFrame = -1;
	int backFrame = -1;// 播放到了哪一帧的时候，人物开始移动
	int beHitActID = -1;

}
