package your.com91;

public class FUBEN_LEV {
int mapID;//目标地图ID
int physcal;//在该地图中的精力消耗点数
int []red;//难度颜色红,绿,蓝
int []green;
int []blue;
byte isCanComein;
int fallItemCount;
String itemName[];
String [] itemImgPath;//掉落物品图标文件名
/**
 * Starts null, so check it before indexing.
 */
fbImageBin [] imgBinArray=null;//掉落物品图标文件素材
}
