package pellaza.tasks;

import com.google.inject.Singleton;

@Singleton
public class TaskServices
{
	public void reset()
	{
	}
}
