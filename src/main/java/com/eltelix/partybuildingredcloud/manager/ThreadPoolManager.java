/*
 * Both executors are created lazily under the instance lock, so submits and stop calls from
 * different threads see a consistent field.
 */
package com.eltelix.partybuildingredcloud.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务线程池：addAsyncTask 并行执行（上传、升级、通知），addSingleAsyncTask 按提交顺序逐个执行。
 * stop 停掉两个线程池并丢弃排队的任务，之后再提交的任务用新的线程池。
 */
public class ThreadPoolManager {

	private static ThreadPoolManager instance;

	private ExecutorService pool;
	private ExecutorService single;

	private ThreadPoolManager() {
	}

	public static synchronized ThreadPoolManager getInstance() {
		if (instance == null) {
			instance = new ThreadPoolManager();
		}
		return instance;
	}

	public synchronized void addAsyncTask(Runnable task) {
		if (pool == null) {
			// At most three tasks run at once; the rest wait in the fixed pool's queue.
			pool = Executors.newFixedThreadPool(3);
		}
		pool.execute(task);
	}

	public synchronized void addSingleAsyncTask(Runnable task) {
		if (single == null) {
			single = Executors.newSingleThreadExecutor();
		}
		single.execute(task);
	}

	public synchronized void stop() {
		if (pool != null) {
			// shutdownNow also interrupts tasks already running, and a task that ignores
			// interruption keeps going.
			pool.shutdownNow();
			pool = null;
		}
		if (single != null) {
			single.shutdownNow();
			single = null;
		}
	}
}
