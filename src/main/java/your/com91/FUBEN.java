/*
 * Plain record with id, entry flag, image path, name, intro and level bounds.
 */
package your.com91;

public class FUBEN {
int id ;
byte isEnter ;
String imgPath ;//秘境图下载路径
String name,intro;
int minLevel,maxLevel;
}
