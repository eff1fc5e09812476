/*
 * Parses a binary map file that is loaded once into a byte array and read in sequence through one
 * shared DataInputStream. The file holds a size header, then a picture table, resource table,
 * sprite table, the background and sprite tile layers, and a final cover section. readMapInfo
 * opens the stream at offset 0, and each later reader continues from where the previous one
 * stopped, so they must run in the order readAllData uses. Background layers are also written into
 * a per-layer grid of resource ids, which the cover section then marks. Game-side methods turn the
 * sprite layers into MapImage entries for .png objects or MySprite entries for .ani objects, and a
 * separate text parser fills per-map integer tables.
 */
package your.com91;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class MapData{
    //文件头TAG
    private final static byte FILE_MAPINFOTag = 1;	//地图信息
    private final static byte FILE_PICTag = 2;		//图片
    private final static byte FILE_RESTag = 3;		//资源
    private final static byte FILE_SPRITETag = 4;	//精灵
    
    private final static byte FILE_BGLAYERTag = 7;	//地图背景层 
    private final static byte FILE_SPLAYERTag = 8;	//地图精灵层
    private final static byte FILE_RGLAYERTag = 11;	//地图精灵层佣兵
    private final static byte FILE_LAYERORDER = 12;	//层关系

    //层索引
    public final static byte LAYER_BG = 1;			//地图背景层
    public final static byte LAYER_SP = 2;			//地图精灵层
    public final static byte LAYER_PH = 3;			//地图前景
    public final static byte LAYER_AF = 4;			//地图基础层
    public final static byte LAYER_RG = 5;			//地图冰冻层
    
    //数据类型
    private final static byte TYPE_BYTE = 1; 
	private final static byte TYPE_SHORT = 2;
	private final static byte TYPE_INT = 3;
	private final static byte TYPE_STRING = 4;	 
	
	// 地图格子宽、高
	private int TILE_WIDTH = 24;		
	private int TILE_HEIGHT = 24;
	//地图最大格 单元
	private int mapMaxX;					//地图最大格数值 根据格子宽 和地图长度算出来的值
	private int mapMaxY;

	private int mapWidth;					//地图像素长度
	private int mapHeight;					//地图像素高度
	
	 private String dataFilepath;			//地图文件 url
	 /**
	  * Cached so that readers load the file only once; setDataFile clears it, and readAllData
	  * drops it after parsing.
	  */
	 private byte[] fileBytes; 				//地图文件的bytes[]

	 String fathPath;
	 
	public PicObj[] picArr; 				//图片array
	public ResObj[] resArr; 				//资源array
	public SpriteObj[] spriteArr; 			//精灵array
	
	public BgTileObj[][] bgTileArr; 		//背景地图 array
	public SpTileObj[][] spTileArr; 		//精灵地图array
	
	byte[][] lvArray=null;	// 冰冻层数组信息
	/**
	 * The cursor shared by all readers; readMapInfo creates it, and every later reader assumes it
	 * is already positioned past the previous section.
	 */
	DataInputStream dis = null;
	private int[][] mapValue = null;
	/**
	 * Indexed [background layer][x][y]; each cell holds the resource id of the last tile placed
	 * there, or 0 if none.
	 */
	private short[][][] map;
	/**
	 * Static, so every instance shares the layer order from the most recent parse; each entry is 0
	 * for a background layer or 1 for a sprite layer, in file order.
	 */
	public static int[] BgOrSp;
    /**
     * 构造方法
     */
    public MapData(){
    }

    /**
     * 设置地图文件
     */
	public void setDataFile(String filePath){
		// Clearing the cached bytes makes the next readMapInfo load the new file instead of
		// reusing the previous file's bytes.
		this.dataFilepath = filePath;
		fathPath = getFatherPath(filePath);
		this.fileBytes = null;
	}
	/**
	 * Walks back from the last character to the last '/' and returns everything before it:
	 * "/maps/a.map" gives "/maps", while "/a.map" or a path with no slash gives "".
	 */
	private String getFatherPath(String url){
		int lastIndex = url.length()-1;
    	int endIndex  = url.length();
    	String flag = url.substring(lastIndex,endIndex);
    	while(!flag.equals("/") && --lastIndex>=0){
    		endIndex--;
    		flag = url.substring(lastIndex,endIndex);
    	}
    	String father = "";
    	if(lastIndex>0){
    		father = url.substring(0, lastIndex);
    	}
    	return father; //返回上层文件夹路径
    }
    
	/**
	 * 获得文件指定类型块起始地址
	 * @param tag
	 * @return 如果存在这种类型，则返回其起始地址，否则返回-1
	 */
	private int findStartPosition(int tag){
		int infoStart = -1;
		byte[] storeByte = new byte[2];
		int bytePoint = 0;
		// Slides a two-byte window over the file and stops at the first 0xFF byte (read as -1 when
		// signed) followed by a byte equal to tag. It returns the index of the tag byte, or -1 if
		// there is no match or fileBytes is null.
		for(int i =0;fileBytes != null && i<fileBytes.length;i++){//////////////读文件
			byte checkByte = fileBytes[i];//////////////////////////读文件
			if(bytePoint <=1){
				storeByte[bytePoint] = checkByte;
				bytePoint++;
			}else{
			    storeByte[0] = storeByte[1];
			    storeByte[1] = checkByte;
			}
			if(storeByte[0]==-1 && storeByte[1]==tag){
			     infoStart = i;
			     break;
			}
		}
		return infoStart;
	}
    
    /**
     * 读文件:地图基础数据
     */
    public boolean readMapInfo(){
    	boolean isOK = false;

    	if(dataFilepath != null){
			try{
			    if(fileBytes == null){	
			    	// 读文件并记录	  
			    	fileBytes = Tool.getFileBytesFromFile(dataFilepath);
			    	if(fileBytes == null)
			    		return isOK;
			    }
			    // A new stream at offset 0 on each call, so calling readMapInfo again restarts the
			    // whole sequential parse.
			    ByteArrayInputStream bis = new ByteArrayInputStream(fileBytes, 0, fileBytes.length);
			    dis = new DataInputStream(bis);
		        // The header is four big-endian ints: pixel width, pixel height, tile width and
		        // tile height.
		        mapWidth = dis.readInt();
		        mapHeight = dis.readInt();
		        
		        TILE_WIDTH = dis.readInt();
		        TILE_HEIGHT = dis.readInt();
		        mapMaxX = mapWidth/TILE_WIDTH;
		        mapMaxY = mapHeight/TILE_HEIGHT;
		        // Closing a ByteArrayInputStream has no effect, so dis remains readable for the
		        // readers that follow.
		        bis.close();
		        isOK = true;
			}catch(IOException ex){
				ex.printStackTrace();
			}
	    }
    	return isOK;
    }
    
    /**
     * 读文件:图片资源
     * 必须在readMapInfo之后使用
     */
    public boolean readPicData(){
    	boolean isOK = false;
    	if(dataFilepath != null){
			try{
			    if(fileBytes == null){	
			    	fileBytes = Tool.getFileBytesFromFile(dataFilepath);
			    }
		        // This count is a signed short; if it is zero or negative, picArr keeps its
		        // previous value and no entries are read.
		        int picAmount = dis.readShort();
		        if (picAmount > 0) {
		            picArr = new PicObj[picAmount];
		        }
	            for (int i = 0; i < picAmount; i++) {
	                picArr[i] = new PicObj();
	                picArr[i].id = dis.readShort();
	                // readUTF reads a two-byte length followed by modified UTF-8 bytes.
	                picArr[i].path = dis.readUTF();
	                
	                // Paths are made absolute under the map's folder: "tiles/t1.ps" with fathPath
	                // "/maps" becomes "/maps/tiles/t1.ps", and then "/maps/tiles/t1.png" after the
	                // ".ps" rewrite below.
	                if(!(picArr[i].path.substring(0, 1)).equals("/"))
	                	picArr[i].path = "/"+picArr[i].path;
	                picArr[i].path = fathPath+picArr[i].path;

	                // Everything from the first ".ps" onward is cut off and replaced by ".png".
	                int index = picArr[i].path.indexOf(".ps");
		            if(index != -1){
			            String t = picArr[i].path.substring(0, index);
			            picArr[i].path = t+".png";
		            }
	            }
		        isOK = true;
			}catch(IOException ex){
				ex.printStackTrace();
			}
	    }
    	return isOK;
    }
    
    /**
     * 读文件:资源
     * 必须在readPicData之后使用
     */
    public boolean readResData(){
    	boolean isOK = false;
    	if(dataFilepath != null){
			try{
			    if(fileBytes == null){	
			    	fileBytes = Tool.getFileBytesFromFile(dataFilepath);
			    }
		        // Each record is eight shorts (16 bytes): id, picture id, source x, y, width,
		        // height and two flip values.
		        int resAmount = dis.readShort();
		        if (resAmount > 0) {
		            resArr = new ResObj[resAmount];
		        }
	            for (int i = 0; i < resAmount; i++) {
	                resArr[i] = new ResObj();
	                resArr[i].id = dis.readShort();
	                resArr[i].picId = dis.readShort(); 
	                resArr[i].x = dis.readShort();
	                resArr[i].y = dis.readShort();
	                resArr[i].width = dis.readShort();
	                resArr[i].height = dis.readShort();
	                resArr[i].flipH = dis.readShort();
	                resArr[i].flipV = dis.readShort();
	            }
	            isOK = true;
			}catch(IOException ex){
				ex.printStackTrace();
			}
	    }
    	return isOK;
    }
	
    /**
     * 读文件:所有层
     */
    public boolean readSpAndBglayerData(){
    	boolean isOK = false;
    	if(dataFilepath == null){
			
	    }else{
    		try{
			    if(fileBytes == null){	
			    	fileBytes = Tool.getFileBytesFromFile(dataFilepath);
			    }

	        	// The bgsp kind shorts are read first; the counts of 0s and 1s size the outer
	        	// layer arrays, and any other value counts toward neither.
	        	int bgsp=dis.readShort(); //当前文件组织方式中BG SP的排列方式
	        	/*
	        	 * 表示地图组成方式，
	        	 * 如果为0，背景地图
	        	 * 如果为1，精灵地图
	        	 */
	        	int bgTile = 0;
	        	int spTile = 0;
	        	if(bgsp>0){
	        		BgOrSp = new int[bgsp];
	        		for(int i=0;i<bgsp;i++){
	        			BgOrSp[i] = dis.readShort();
	        			if(BgOrSp[i]==0){
	        				bgTile++;
	        			}else if(BgOrSp[i]==1){
	        				spTile++;
	        			}
	        		}
	        	}

	        	// A second count of layers that actually carry tile data; each one is dispatched
	        	// by BgOrSp[i], so it relies on having at least this many kind entries.
	        	int title_size = dis.readShort();
	        	if (title_size > 0) {
	        		int temp_bg = 0;
	        		int temp_sp = 0;
		            bgTileArr = new BgTileObj[bgTile][];
		            spTileArr = new SpTileObj[spTile][];
		            
		            // One grid per background layer, sized from mapMaxX and mapMaxY, so
		            // readMapInfo must have run first.
		            map = new short[bgTile][mapMaxX][mapMaxY];
	        	
		        	for(int i=0;i<title_size;i++){
		                if (BgOrSp[i] == 0) {
			                int bgLayerCount = dis.readShort(); //下一层背景地图中图块的数量
			                // An empty layer does not advance temp_bg, so the next non-empty layer
			                // takes its slot and the unused slots at the end stay null.
			                if (bgLayerCount > 0) {
				                bgTileArr[temp_bg] = new BgTileObj[bgLayerCount];
				                for (int j = 0; j < bgLayerCount; j++) {
				                    bgTileArr[temp_bg][j] = new BgTileObj();
				                    bgTileArr[temp_bg][j].x = dis.readShort();
				                    bgTileArr[temp_bg][j].y = dis.readShort();
				                    bgTileArr[temp_bg][j].resId = dis.readShort();
				                }
				                
				                for(int j=0; j<bgTileArr[temp_bg].length; j++){
				                	if(bgTileArr[temp_bg][j] == null)
				                		continue;
				                	// Tiles outside the grid stay in bgTileArr but are not written
				                	// into map; a later tile on the same cell overwrites an
				                	// earlier one.
				                	if(bgTileArr[temp_bg][j].x<mapMaxX && bgTileArr[temp_bg][j].x>=0 && bgTileArr[temp_bg][j].y<mapMaxY && bgTileArr[temp_bg][j].y>=0){
				                	    map[temp_bg][bgTileArr[temp_bg][j].x][bgTileArr[temp_bg][j].y] = bgTileArr[temp_bg][j].resId;
				                	}
				                }
				                temp_bg ++;
			                }
		                } else if (BgOrSp[i] == 1) {
			                int spLayerCount = dis.readShort();
			                if (spLayerCount > 0) {
				                spTileArr[temp_sp] = new SpTileObj[spLayerCount];
                                for (int j = 0; j < spLayerCount; j++) {
					                spTileArr[temp_sp][j] = new SpTileObj();
					                spTileArr[temp_sp][j].x = dis.readShort();
					                spTileArr[temp_sp][j].y = dis.readShort();
					                spTileArr[temp_sp][j].spId = dis.readShort();
					                // Stored one lower than in the file, so file id 1 becomes
					                // index 0 into the mapAniObj array used by getImageInMap and
					                // getSpriteInMap.
					                spTileArr[temp_sp][j].spId -= 1;
			                    }
			                    temp_sp ++;
			                }
		                }
		            }
	        	}
	            
				isOK = true;
			}catch(Exception ex){
				ex.printStackTrace();
			}
	    }
    	return isOK;
    }
    
     /**
     * 读文件:掩体
     */
     void readCoverVec(){

    	 try{
    		lvArray=null;	
    		byte b;
    		
    		// Only a flag of 1 means a cover section follows; otherwise nothing more is read and
    		// lvArray stays null.
    		b = dis.readByte();
    		
    		if(b==1) { // 是地图
    		  
    			lvArray = new byte[mapMaxX][mapMaxY];
   
    			int nums = 0;
    			// A block of shorts whose count comes first; they are read only to move the stream
    			// past them.
    			int numberAndStartPos= dis.readShort();
    			for(int k=0; k<numberAndStartPos; k++)
    				dis.readShort();
    				
    			// This counts shorts, not records, so there are nums/3 (x, y, id) triples: for
    			// example, 9 gives 3 records.
    			nums = dis.readShort();
    			for(int i=0; i<nums/3; i++){
    				int x = dis.readShort();
    				int y = dis.readShort();
    				int id = dis.readShort();
			    	if(x >= 0 && x < mapMaxX && y >= 0 && y < mapMaxY){
	    		    	// Id 1 overwrites the cell in the first background grid with 1, id 2 marks
	    		    	// the cell in lvArray, and other ids or out-of-range cells are read and
	    		    	// dropped.
	    		    	if(id == 1 && map != null && map.length > 0){ //不可走动
				    		map[0][x][y] = 1;
				    	}else if(id == 2) {
				    		//掩体
		    		    	lvArray[x][y] = 1;
		    		    }
    			    }
    			}
    		}
    	 }catch(Exception ex){
    		 ex.printStackTrace();
		}

    }
      
   /**
    * 读文件:所有数据
    * 必须依次调用
    */
   public boolean readAllData(){
       boolean isOK = false;
       try {
           // Only a header failure stops the sequence; the results of readPicData and readResData
           // are ignored.
           if (!readMapInfo()) {
               return false;
           }
           readPicData();
           readResData();
           isOK = readSpriteData();
           // The compound &= evaluates its right side every time, so layers are read even if the
           // sprite table failed.
           isOK &= readSpAndBglayerData();
           // Returns nothing, so a failure in the cover section does not change the result.
           readCoverVec();
           // Frees the raw file buffer once parsing is done; the parsed arrays stay in place.
           fileBytes = null;
           dis.close();
           System.gc();
       } catch (Exception ex) {
           ex.printStackTrace();
           return false;
       }
       return isOK;
   }
   
    /**
     * 读文件:精灵数据
     */
    public boolean readSpriteData(){
    	boolean isOK = false;
    	if(dataFilepath != null){
			try{
			    if(fileBytes == null){	
			    	fileBytes = Tool.getFileBytesFromFile(dataFilepath);
			    }
		        // Read right after the resource table; each entry is an id and a path, and unlike
		        // picture paths these are not rewritten.
		        int spriteAmount = dis.readShort();
		        if (spriteAmount > 0) {
		            spriteArr = new SpriteObj[spriteAmount];
		        }
	            for (int i = 0; i < spriteAmount; i++) {
	                spriteArr[i] = new SpriteObj();
	                spriteArr[i].id = dis.readShort();
	                spriteArr[i].path = dis.readUTF();
	            }
		        isOK = true;
			}catch(IOException ex){
				ex.printStackTrace();
			}
	    }
    	return isOK;
    }
    
    /**
    * 根据所给精灵ID获得精灵
    */
    private int[] getIDspriteArr(int spID,int[][] spArr){
    	// Linear search over rows of the form [id, a, b]; returns {a, b} for the first matching
    	// row, or {0, 0} when there is none.
    	int[] result = new int[2];
    	for(int i=0;i<spArr.length;i++){
    		if(spArr[i][0]==spID){
    			result[0]=spArr[i][1];
    			result[1]=spArr[i][2];
    			break;
    		}
    	}
    	return result;
    }
    /**
    * 读取参数值
    * @param obj
    * @param stream
    * @throws IOException
    */
    private void readParamValue(ParamObj obj, DataInputStream stream) throws IOException 
    {
        // Stores the value as text; a byte is read unsigned, so -1 becomes "255", and an unknown
        // type reads nothing and leaves value unchanged.
        switch (obj.type) 
        {
        case TYPE_BYTE:
        	obj.value = String.valueOf(stream.readByte()&0xFF);
            break;
        case TYPE_SHORT:
        	obj.value = String.valueOf(stream.readShort());
            break;
        case TYPE_INT:
        	obj.value =String.valueOf(stream.readInt());
            break;
        case TYPE_STRING:
        	obj.value = String.valueOf(stream.readUTF());
            break;
        }
    }
  
    
    /**
     * 初始化 mapValue，数据来自 maps/mapValue.txt
     */
    static String[] mapName = null;
    public void initMapValue(){
    	String str = MapData.getTextByUTF("maps/mapValue.txt");
    	if(str==null||str.equals(""))
    		return;
    	int index = 0;
    	int endIndex = 0;
    	String temp = "";
    
    	index = str.indexOf("@count", index);
    	
    	index = str.indexOf("=", index);
    	// A value is the text between '=' and the next "\r\n"; a line without CRLF makes endIndex
    	// -1, and substring then throws.
    	endIndex = str.indexOf("\r\n", index);    
   	 	temp = str.substring(index+1, endIndex);
   	 	     	

    	int count = Integer.parseInt(temp);

    	mapName = new String[count];
    	this.mapValue = new int[count][];
    	
    	for(int i=0; i<count; i++){
    		index = str.indexOf("@mapName=", endIndex);
     				
    		index = str.indexOf("=", index);
	    	endIndex = str.indexOf("\r\n", index);    
	   	 	temp = str.substring(index+1, endIndex);
    	 	 
	   	 	mapName[i] = temp;
	   	 	
	   	 	index = str.indexOf("@mapTileCount=", index);
    	 
	    	index = str.indexOf("=", index);
	    	endIndex = str.indexOf("\r\n", index);    
	   	 	temp = str.substring(index+1, endIndex);
   	 	 
	   	 	int tileCount = Integer.parseInt(temp);
	   	 	
	   	 	this.mapValue[i] = new int[tileCount];
    	 
	   	 	index = str.indexOf("@detail=", index);
    	 
	    	index = str.indexOf("=", index);
	    	endIndex = str.indexOf("\r\n", index);    
	   	 	temp = str.substring(index+1, endIndex);
   	 	 		
	   	 	// @detail is a comma-separated list, and the part of each entry after its first colon
	   	 	// is parsed: "3:7,4:0" with a tile count of 2 gives {7, 0}. An entry without a colon
	   	 	// is parsed whole.
	   	 	for(int k=0, a=0, z=0; k<tileCount; k++){
	   	 		z = temp.indexOf(",", a);
	   	 		if(z==-1)
	   	 			z = temp.length();
	   	 		
	   	 		String t2 = temp.substring(a, z);
	   	 		a = z+1;
	   	 		z = 0;
	   	 		
	   	 		z = t2.indexOf(":", z);
	   	 		t2 = t2.substring(z+1, t2.length());
	   	 		int v = Integer.parseInt(t2);
	   	 		
	   	 		this.mapValue[i][k] =  v;
	   	 	}
    	}
    }
    
   /**********************************************游戏逻辑的接口***************************************/
    
   /**
    * 得到地图背景地图的资源
    * 在加载地图内容的时候调用
    * */
    PicObj getPicObj(int picID){
		// Returns the first picture with this id; picArr must already be filled by readPicData.
		for(int i=0; i<picArr.length; i++){
			if(picArr[i].id == picID){
				return picArr[i];
			}
		}
		return null;
	}
	
	ResObj getResObj(int resID){
	    if(resArr != null){
	    	for(int i=0;i<resArr.length;i++){
			    if(resArr[i].id==resID){
				    return resArr[i];
			    }
		    }
	    }
		return null;
	}
	
	public void loadMapData(String mapName){
		// "m1.map" becomes "/m1.map", whose folder is "", so picture paths resolve to "/name.png".
		String mapfile = "/"+mapName;
		setDataFile(mapfile);
        readAllData();
	}
    
    /**
     * 得到地图中的图片数据 
     * */
	public MapImage[][] getImageInMap(){
		// Large maps return null here.
		if(gameCanvas.isBigMap) { // 如果是大地图，不需要用此方法
		    return null;
		}
		
        // Indexed by the decremented spId stored in spTileArr.
        mapAniObj maO[] = mapAniObjManage.getMaObjArray();
		MapImage[][] spriteImg = null;
	    try{
		  if(spTileArr == null || spTileArr.length == 0) return null;
		  int temp_i;
		  spriteImg = new MapImage[spTileArr.length][]; 
		  for(int i=0; i<spTileArr.length; i++){
		      // Null layer slots become empty arrays, so callers can iterate every row.
		      if(spTileArr[i] == null){
		          spriteImg[i] = new MapImage[0];
		          continue;
		      }
		      temp_i = i;
			  if(spTileArr[i].length <= 0){
			      temp_i--;
			  }
			  spriteImg[i] = new MapImage[spTileArr[i].length];
			
			  for(int j=0; j<spTileArr[i].length; j++){
				  mapAniObj obj = maO[spTileArr[i][j].spId];
				  if(obj != null)
				  {
					  String filename = obj.filePath;
					  // For objects that isHorriorObj matches, the path is swapped for the one
					  // getRealFilePath returns, and the object is looked up again by that path.
					  boolean isHorrior = mapAniObjManage.isHorriorObj(filename);
					  if(isHorrior){
						  filename = mapAniObjManage.getRealFilePath(filename);
						  obj = mapAniObjManage.getMapAniObj(filename);
					  }
					  // Only .png objects produce an entry; other slots in the row stay null.
					  if(filename.endsWith(".png")){
						  spriteImg[i][j] = new MapImage();
						  // Loaded once and cached on the shared mapAniObj, so every tile using
						  // that object reuses the same image.
						  if(obj.img == null)
							  obj.img = Tool.createImage(obj.img, filename);
						  spriteImg[i][j].isHorrior = isHorrior;
						  spriteImg[i][j].obj = obj;
						  spriteImg[i][j].x = spTileArr[i][j].x;
						  spriteImg[i][j].y = spTileArr[i][j].y;
						  spriteImg[i][j].w = obj.img.getWidth();
						  spriteImg[i][j].h = obj.img.getHeight();
						  spriteImg[i][j].spId = spTileArr[i][j].spId;
					  }			  
				  }
			  }
		  }
	    }catch(Exception ex){
	    	ex.printStackTrace();
	    }
	
	    return spriteImg;
	}
	
	/**
	 * 得到地图中的精灵数据 
	 * */
	public Vector getSpriteInMap(){
	    mapAniObj maO[] = mapAniObjManage.getMaObjArray();
		Vector vec = new Vector();
		// Returns an empty Vector, never null, when there are no sprite layers.
		if(spTileArr == null || spTileArr.length == 0) return vec;
		MapImage[][] spriteImg = new MapImage[spTileArr.length][]; 
		for(int i=0; i<spTileArr.length; i++){
			spriteImg[i] = new MapImage[spTileArr.length];
			if(spTileArr[i] == null) continue;
			for(int j=0; j<spTileArr[i].length; j++){
				mapAniObj obj = maO[spTileArr[i][j].spId];
				if(obj != null)
				{
				    String filename = obj.filePath;
				    boolean isHorrior = mapAniObjManage.isHorriorObj(filename);
			        if(isHorrior){
			            filename = mapAniObjManage.getRealFilePath(filename);
						obj = mapAniObjManage.getMapAniObj(filename);
					}
			        // Only .ani objects become MySprite instances, and the loaded animation is
			        // stored back on the shared object.
			        if(filename.endsWith(".ani")){
			        	 MySprite ms = new MySprite();
						 ms.obj = obj;
						 obj.ani = ANI_MAP.loadAni(obj.ani, filename);
						 // 修改数据遮挡关系
						 if(i<spTileArr.length-1)ms.layer = 0; 
				         else ms.layer = 1;                                           
						 ms.isHorrior = isHorrior;
						 ms.setAction(0);
						 ms.setEnable(true);
                       	 ms.setVisable(true);
                       	 ms.setPostion(spTileArr[i][j].x, spTileArr[i][j].y); 
                       	 ms.setSpID(spTileArr[i][j].spId);
                       	 vec.addElement(ms);
			    	 }
			   }
	         }
	     }
	     return vec;
	}
	
	
	  public static String getTextByUTF(String fileName){
			String strReturn = "";
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			byte[] buffer = new byte[512];
			InputStream in;
			int ic;
			try{
				in = new String().getClass().getResourceAsStream(fileName);
				if(in != null){
					while((ic = in.read(buffer)) > 0){
						dos.write(buffer,0,ic);
					}
					byte[] myData = baos.toByteArray();
					strReturn = new String(myData,"UTF-8");
					in.close();
					in = null;
				}
				dos.close();
				dos = null;
				baos.close();
				baos = null;
				buffer = null;
			}
			catch(Exception e){
				e.printStackTrace();
			}
			return strReturn;
		}
	
	/**
	 * Returns the array held by this object, so a caller's changes affect it directly.
	 */
	public short[][][] getMapArray(){
		return map;
	}
	
	public int getMapTileWidth(){
		return TILE_WIDTH;
	}
	public int getMapTileHeight(){
		return TILE_HEIGHT;
	}
	public int getMapMaxX(){
		return mapMaxX;
	}
	public int getMapMaxY(){
		return mapMaxY;
	}
	
}
