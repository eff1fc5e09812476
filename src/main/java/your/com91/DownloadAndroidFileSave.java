package your.com91;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownloadAndroidFileSave {

	private String SDPATH;

	public String getSDPATH() {
		return SDPATH;
	}

	public void setSDPATH(String sDPATH) {
		SDPATH = sDPATH;
	}

	public DownloadAndroidFileSave() {
		// The root ends in "/", so names are appended directly and should not start with a slash.
		setSDPATH(Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/");
	}

	/**
	 * 在SD卡上创建文件 创建好则直接返回文件对象
	 */
	public File createSDFile(String fileName) {
		// Creation errors are only printed, and the File is returned whether or not it exists.
		File file = new File(getSDPATH() + fileName);
		

		try {
			if (!file.exists()) {
				file.createNewFile();
			}
		} catch (IOException e) {

			e.printStackTrace();
		}

		return file;
	}

	/**
	 * 创建目录
	 */
	public File createSDDir(String dirName) {
		File dir = new File(getSDPATH() + dirName);

		// The directory is created only when storage is mounted. mkdir makes only the last level,
		// so the parent must already exist.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			if (!dir.exists()) { // 先判断是否存在，再创建 这里不用mkdirs 因为只创建当前文件夹
				dir.getAbsolutePath();
				
				dir.mkdir();
			}
			
		}

		return dir;
	}

	/**
	 * 判断文件是否存在
	 */
	public boolean isFileExist(String fileName) {
		File file = new File(getSDPATH() + fileName);
		return file.exists();
	}

	/**
	 * 将字节数据追加写进文件
	 */
	public File write2SDFromInputFile(String path, String fileName, byte[] data) {
		File file = null;
		FileOutputStream output = null;
		try {
			// The directory has to exist before the file inside it can be created.
			createSDDir(path);

			file = createSDFile(path + fileName);
			// Append mode is used, so repeated writes add to the end instead of replacing the
			// contents.
			output = new FileOutputStream(file, true);

			byte[] tmpByte = data;

			output.write(tmpByte);
			output.flush();
		} catch (Exception e) {
			e.printStackTrace();
			file = null;
		} finally {
			try {
				if (output != null) {
					output.close();
				}
			} catch (IOException e) {

				e.printStackTrace();
			}
		}

		return file;
	}

	/**
	 * 把数据写入文件 成功返回0 否则返回-1
	 * */
	public int downFile(String path, String fileName, byte[] data) {
		// This returns -1 only when write2SDFromInputFile returns null. Write errors after the
		// file exists are printed there, and null is returned, so the result is -1.
		int result = -1;
		DownloadAndroidFileSave fileDownloadFile = new DownloadAndroidFileSave();
		// 判断是否已经存在 文件

		fileDownloadFile.isFileExist(path + fileName);

		try {
			File resultFile = write2SDFromInputFile(path, fileName, data);

			if (resultFile != null) {
				result = 0;
			} else {
				result = -1;
			}

		} catch (Exception e1) {

			e1.printStackTrace();
		}

		return result;

	}

	/**
	 * 获取文件 内容字节形式返回; null when the file cannot be opened or read.
	 */
	public byte[] readInternalStoragePublic(String path, String fileName)
			{
		FileInputStream fis = null;
		ByteArrayOutputStream baos = null;
		byte[] byteArray = new byte[1024]; // buffer store for the stream
		String tempPath = this.getSDPATH() + path;

		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(path)) {

		} else {

			try {
				File file = new File(tempPath, fileName);
				fis = new FileInputStream(file);

				baos = new ByteArrayOutputStream();

				int nrb = fis.read(byteArray, 0, byteArray.length); // read the
																	// bytes from
																	// file to
																	// stream

				// while there is bytes in the stream
				while (nrb != -1) {
					baos.write(byteArray, 0, nrb); // write the bytes in the
													// stream to outStream
					nrb = fis.read(byteArray, 0, byteArray.length); // read
																	// again
				}

				byteArray = baos.toByteArray();

				fis.close();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
				byteArray = null;
			} catch (IOException e) {
				e.printStackTrace();
				byteArray = null;
			}
		}
		return byteArray;
	}

	/**
	 * 删除已经存在的文件
	 */


	public void deleteExistFile(String fileName) {

		File file = new File(getSDPATH() + fileName);

		// A missing file is a no-op.
		if (file.exists()) {
			file.delete();
		}
	}

	

}
