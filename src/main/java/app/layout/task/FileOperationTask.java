/*
 * Unzips one file on a background thread and reports success, tagged with the caller's requestId,
 * to an optional listener on the main thread.
 */
package app.layout.task;

import android.os.AsyncTask;

import app.assets.AppUtils;

public final class FileOperationTask extends AsyncTask<Void,Integer,Boolean>
{
	public FileOperationListener listener;
	public final String sourcePath;
	public final String targetPath;
	public final int requestId;

	public FileOperationTask(String sourcePath, String targetPath, int requestId)
	{
		this.sourcePath = sourcePath;
		this.targetPath = targetPath;
		this.requestId = requestId;
	}

	@Override
	protected Boolean doInBackground(Void... voids)
	{
		try
		{
			// Any exception, not just an I/O failure, is printed and turned into a false result.
			AppUtils.unzip(sourcePath, targetPath);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}

		return true;
	}

	@Override
	protected void onPostExecute(Boolean aBoolean)
	{
		// The listener is read at each callback, so it must be set before execute() to receive
		// onStart.
		if (null != listener)
			listener.onResult(requestId, aBoolean);

	}

	@Override
	protected void onPreExecute()
	{
		if(null != listener)
			listener.onStart();
	}

	public interface FileOperationListener
	{
		void onResult(int requestId, boolean isResultOk);

		void onStart();
	}
}
