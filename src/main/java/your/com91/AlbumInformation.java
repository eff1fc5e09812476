package your.com91;

/**
 * 记录相册的信息
 * 
 */
public class AlbumInformation {
	String viewPhotoName;// 相簿名称
	int viewPlayerID;// 浏览者ID
	int viewUserID;// 浏览者USERID
	int photoLove;// 爱心请求数
	int photoGood;// 推荐点赞数
	int photoReviews;// 套图评论数
	int photoBad;//套图差评数
	byte sex;//玩家性别
	/**
	 * This starts null, so readers must handle an album with no photo entries.
	 */
	photoInfo[] photoInfoArray = null;
}
