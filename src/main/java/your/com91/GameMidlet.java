/*
 * Hosts the Game view as the app's activity and connects it to Android key, lifecycle and
 * photo-picking events. The Back key opens a confirm dialog, and other keys go to the game.
 * Picking a photo from the gallery or taking one with the camera leads to onActivityResult, then
 * doScaleImage, then initImageView. That path fills myData with the full image and mySmallData
 * with a thumbnail, both as PNG bytes. The submit button uploads both, and leaving or cancelling
 * clears them. The static game is set only in startApp, and pauseApp, onResume, refreshScreen and
 * doExitGame use it with no null check.
 */
package your.com91;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class GameMidlet extends MIDlet_C {

	/**
	 * Static so that the static methods refreshScreen and doExitGame can reach the single game
	 * view.
	 */
	static Game game;

	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult to tell a
	 * camera result from a gallery result.
	 */
	private static final int CAMERA = 100;// 拍照
	private static final int SendPic = 101;// 从相册获得照片

	// 进度条对话框
	ProgressDialog xh_pDialog;
	private boolean inited;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Back is always consumed and only opens the leave dialog. Other keys go to the game, and
		// the method returns false when the game is null.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			 dialog(); 
			 ret = true;
		}else{
			if(game!=null)ret = game.onKeyDown(keyCode,event);			
		}
		return ret;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back releases go to super, so the game sees neither the press nor the release of Back.
		return game != null && keyCode != KeyEvent.KEYCODE_BACK ? game.onKeyUp(keyCode, event) : super.onKeyUp(keyCode, event);
	}

	
	static void doExitGame()
    {
    	// The game thread is stopped and Game.exit runs before System.exit, because nothing after
    	// System.exit runs.
    	game.stopthread();
    	Game.exit();
    	
    	System.exit(1);
    }

	protected void dialog() {   
		AlertDialog.Builder builder = new AlertDialog.Builder(this);   
		String hintStr = "真的就这样狠心离开吗？";
		// When isInGame is 1, the message instead shows the offline time from
		// gameCanvas.offlineMin, formatted by Tool.getCoreTimeStr.
		if(robotol_init.isInGame == 1){
			hintStr = "是否确定离开？离开"+Tool.getCoreTimeStr(gameCanvas.offlineMin)+"后登录游戏,将能获得惊喜奖励";
		}
		builder.setMessage(hintStr);   
		builder.setTitle("提示");   
		builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() { 
		public void onClick(DialogInterface dialog, int which) { 
		dialog.dismiss(); 
		// Confirming does not close the activity here. Exit is handed to qudaoManage.sdkExit.
		qudaoManage.sdkExit();
		}
		});   
		builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() { 
		public void onClick(DialogInterface dialog, int which) { 
		dialog.dismiss(); 
		}
		});   
		builder.create().show();   
		} 

	protected void initProgressDialog() {
		// Builds the dialog without showing it. progressDialog builds and shows a
		// CustomProgressDialog. Both overwrite xh_pDialog, so closeProgressDialog cancels only the
		// most recent one.
		xh_pDialog = new ProgressDialog(this);
		xh_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条风格，风格为圆形，旋转的
		xh_pDialog.setMessage("loading...");// 设置ProgressDialog提示信息
		xh_pDialog.setIndeterminate(false);// 设置ProgressDialog的进度条是否不明确
		xh_pDialog.setCancelable(false);// 设置ProgressDialog是否能够用back键取消
	}

	protected void progressDialog() {
		xh_pDialog = new CustomProgressDialog(this);
		xh_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条风格，风格为圆形，旋转的
		xh_pDialog.setTitle("LOAD"); // 标题
		xh_pDialog.setMessage("loading...");// 设置ProgressDialog提示信息
		xh_pDialog.setIndeterminate(false);// 设置ProgressDialog的进度条是否不明确
		xh_pDialog.setCancelable(false);// 设置ProgressDialog是否能够用back键取消
		xh_pDialog.show();
	}

	protected void closeProgressDialog() {
		// The null check covers a call made before either builder has run.
		if (xh_pDialog != null) {
			xh_pDialog.cancel();
		}

	}

	@Override
	public void destroyApp(boolean unconditional) {
		// Any exception from stopping the thread or from super.destroyApp is swallowed.
		try {
			if (game != null) {
				game.stopthread();
			}
			super.destroyApp(unconditional);
		} catch (Exception e) {

		}
	}

	@Override
	public void pauseApp()
	{
		game.hideNotify();
	}

	@Override
	protected void onResume()   
	{   
		game.startthread();
		super.onResume();
	}   

	@Override
	public void startApp() {                            
		// Must run before setContentView, because Android rejects window features once content is
		// added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		                            
		getWindow().setFlags(                            
				WindowManager.LayoutParams.FLAG_FULLSCREEN,                            
				WindowManager.LayoutParams.FLAG_FULLSCREEN);                            
		DisplayMetrics dm = new DisplayMetrics();                            
		getWindowManager().getDefaultDisplay().getMetrics(dm);                           
		// The game view is sized to the full screen in pixels.
		game = new Game(context, dm.widthPixels, dm.heightPixels,this);
		setContentView(game);

	}

	public static void refreshScreen() {
		game.refreshScreen();
	}

	// ---------------------------------------------------拍照

	// 启动系统相册
	public void sendPicture() {
		Intent intent = new Intent();
		// ACTION_GET_CONTENT with an image MIME type opens a picker. Its result comes back under
		// SendPic.
		intent.setType("image/*");//只选择图片
		intent.setAction(Intent.ACTION_GET_CONTENT);//得到文件内容

		startActivityForResult(intent, SendPic);
	}

	// 启动系统相机
	public void startPaiZhao() {
		Intent intent = new Intent();
		intent.setAction(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);//拍照
		// 设置Content 方式 存储 uri
		ContentValues values = new ContentValues( 3 );
		// Inserting a MediaStore row gives a content URI, and the camera writes the full photo
		// there through EXTRA_OUTPUT. doScaleImage reopens imageFilePath because the camera branch
		// never reads the returned Intent.
		values.put(MediaStore.Images.Media.DISPLAY_NAME , "testing" );
		values.put(MediaStore.Images.Media.DESCRIPTION , "this is description" );
		values.put(MediaStore.Images.Media.MIME_TYPE , "image/jpeg" );
		imageFilePath = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI , values);
		intent.putExtra(MediaStore.EXTRA_OUTPUT , imageFilePath );
		startActivityForResult(intent, CAMERA);
	}

	//文件URI定位
	private Uri imageFilePath ;

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 取消返回
		if (resultCode == 0) {
			setContentView(game);
			myData = null;
			mySmallData = null;
			System.gc();
		} else {
			// 请求码是100 相机
			if (requestCode == CAMERA) {
				try {
					doScaleImage(requestCode, null, null);// 执行图片压缩
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// 请求码是101 相册
			if (requestCode == SendPic) {
				Uri uri = data.getData();// 用户选取的URL
				try {
					// 通过一个指定文件的URI获得该文件的绝对路径
					String[] pojo = {MediaStore.Images.Media.DATA};// 设定文件位置

					// The DATA path is used only for the extension check. The image itself is
					// still read through the URI.
					Cursor cursor = managedQuery(uri, pojo, null, null, null);// 得到一个固定的地址
					if (cursor != null) {
						ContentResolver cr = getContentResolver();
						int colunm_index = cursor
								.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);// 取出图片路径
						cursor.moveToFirst();
						String path = cursor.getString(colunm_index);
						// Only paths ending in "jpg", "jpeg" or "png" are accepted, in any case.
						// Anything else, or a missing path, shows the invalid-image alert.
						String lowerPath = path == null ? "" : path.toLowerCase();
						if (lowerPath.endsWith("jpg") || lowerPath.endsWith("jpeg") || lowerPath.endsWith("png")) {
							doScaleImage(requestCode, cr, uri);
						} else {
							alert();
						}
					} else {
						alert();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * The OK button has no action of its own and only closes the dialog.
	 */
	private void alert() {
		Dialog dialog = new AlertDialog.Builder(this).setTitle("提示").setMessage(
				"您选择的不是有效的图片").setPositiveButton("确定",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create();// 创建对话框
		dialog.show();
	}

	/**
	 * Filled by doScaleImage and initImageView, read by the submit button, and cleared on cancel,
	 * submit or leave.
	 */
	byte[] myData;// 相册图片
	byte[] mySmallData;// 缩略图

	/** 图片的缩放方法
     */
	void doScaleImage(int resultCode, ContentResolver cr, Uri uri) {
		// The stream is read twice: the first pass reads only the size, and the second decodes the
		// pixels with a sample size chosen from that size.
		try {
			InputStream is;

			if (resultCode == CAMERA) {
				is = getContentResolver().openInputStream(imageFilePath);
			} else {
				is = cr.openInputStream(uri); // 获取输入流
			}

			BitmapFactory.Options op = new BitmapFactory.Options();
			// A bounds-only decode sets outWidth and outHeight without allocating pixels. It
			// consumes the stream, so the stream is reopened below.
			op.inJustDecodeBounds = true;//只解析尺寸
			// 返回为空，未做解析
			BitmapFactory.decodeStream(is, null, op);

			float dw, dh;
			dw = 533;
			dh = 320;

			// Example: a 2000x1500 image gives wRatio ceil(3.75)=4 and hRatio ceil(4.69)=5, so
			// inSampleSize becomes 5. The decoder may round this to a power of two, so the exact
			// fit below is still needed.
			int wRatio = (int) Math.ceil(op.outWidth / (float) dw); // 计算宽度比例
			int hRatio = (int) Math.ceil(op.outHeight / (float) dh); // 计算高度比例

			// When both ratios are 1 or less, inSampleSize stays at its default and the image
			// decodes at full size.
			if (wRatio > 1 || hRatio > 1) {
				if (wRatio > hRatio) {
					op.inSampleSize = wRatio;
				} else {
					op.inSampleSize = hRatio;
				}
			}
			is.close();

			if (resultCode == CAMERA) {
				is = getContentResolver().openInputStream(imageFilePath);
			} else {
				is = cr.openInputStream(uri); // 获取输入流
			}
			// 真正解码图片
			op.inJustDecodeBounds = false;
			Bitmap pic;
			try {
				pic = BitmapFactory.decodeStream(is, null, op);
			} finally {
				is.close();
			}
			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			// 缩放增加
			int img_w, img_h, yulanW, yulanH;
			float fx;
			Bitmap myBitmap = pic;
			img_w = myBitmap.getWidth();
			img_h = myBitmap.getHeight();
			yulanW = (int) dw;
			yulanH = (int) dh;
			// Scaling only shrinks. An image already within 533x320 is kept as decoded.
			if (img_w > yulanW || img_h > yulanH) {

				fx = 0;
				// The smaller of the two ratios is used, so the image fits inside 533x320. For
				// example, 600x400 becomes 480x320.
				if ((float) yulanW / img_w < (float) yulanH / img_h) {
					fx = (float) yulanW / img_w;
				} else {
					fx = (float) yulanH / img_h;
				}

				myBitmap = getScaleXYBitmap(myBitmap, fx, fx);

			}

			// PNG is lossless, so the quality argument has no effect. myData holds the full-size
			// image bytes.
			myBitmap.compress(CompressFormat.PNG, 100, baos);
			myData = baos.toByteArray();

			baos.close();

			System.gc();

			initImageView(myBitmap);// 创建界面

		} catch (Exception e) {
			// A stream that fails to decode leaves pic null, and the exception that follows also
			// ends here with the invalid-image alert.
			alert();
		}

	}

	//创建修改界面
	ImageView imgView;
	Button buttonView1;
	Button buttonView2;

	// 对图片进行修改并且上传
	public void initImageView(Bitmap img) {

		// 修改小图的
		try {
			// 执行缩小图
			setContentView(R.layout.view);

			// Thumbnail bounds. As above, the smaller of the two ratios is used. For example,
			// 480x320 becomes about 201x134.
			int w = 221;
			int h = 134;
			int img_w, img_h;
			float fx;
			img_w = img.getWidth();
			img_h = img.getHeight();
			int yulanW = w;
			int yulanH = h;
			if (img_w > yulanW || img_h > yulanH) {

				fx = 0;
				if ((float) yulanW / img_w < (float) yulanH / img_h) {
					fx = (float) yulanW / img_w;
				} else {
					fx = (float) yulanH / img_h;
				}

				img = getScaleXYBitmap(img, fx, fx);

			}

			// The thumbnail is encoded separately into mySmallData, and myData is left unchanged.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			Bitmap myBitmap = img;

			myBitmap.compress(CompressFormat.PNG, 100, baos);
			mySmallData = baos.toByteArray();

			baos.close();

			imgView = (ImageView) findViewById(R.id.imageView1);
			if (img != null) {
				imgView.setImageBitmap(img);
			}

			buttonView1 = (Button) findViewById(R.id.button1);
			buttonView2 = (Button) findViewById(R.id.button2);
			// 提交按钮
			buttonView1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// 相册图片上传执行这里
					robotol_init.saveOldState();//记录上一个状态

					// saveOldState runs first to record the current state, and then both PNG
					// arrays are sent together.
					photoManage.sendAddPhotoOl(myData, mySmallData);
					// Both buttons return to the game view and drop both buffers, so the next pick
					// starts empty.
					setContentView(game);
					myData = null;
					mySmallData = null;
					System.gc();
				}
			});

			// 离开按钮
			buttonView2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					setContentView(game);
					myData = null;
					mySmallData = null;
					System.gc();
				}
			});
		} catch (Exception e) {
		}

	}

	public void upData(byte[] data) {
	}

     /**
      * Returns a new filtered bitmap scaled by sX and sY over the whole source. Callers pass the
      * same factor twice to keep the aspect ratio.
      */
     static Bitmap getScaleXYBitmap(Bitmap oldMap,float sX,float sY){
         Matrix matrix = new Matrix();
         matrix.postScale(sX, sY);
         int width = oldMap.getWidth();
         int height = oldMap.getHeight();
         Bitmap resizeBmp = Bitmap.createBitmap(oldMap,0,0,width,height,matrix,true);
         return resizeBmp;
     }
}
