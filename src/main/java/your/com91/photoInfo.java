package your.com91;

/*
 * 照片信息
 *
 */
public class photoInfo {
    int playerID;//图片所属人ID
    int index;//索引位置
    /**
     * Upload time stays a String; nothing here parses it.
     */
    String uploadTime;//上传时间
    String pathName;//文件路径名字
    String photoInfor;//照片信息
    int userID;//照片所属人ID
}
