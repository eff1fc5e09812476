package your.com91;

/**
 * Plain data holder; fields are package-private and set directly.
 */
public class FUJIANITEM {
  ITEM fujianItem;//附件物品
  int useCount;//使用数量
  int itemIndex;//服务器返回的位置
}
