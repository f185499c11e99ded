/*
 * Process-wide application object. It stores itself in a static instance on creation and holds
 * shared state: the logged-in user, the push channel id, download managers by task id and the open
 * grouping id. onCreate initialises the image loader with default settings and starts the push
 * service with the build's API key. Setting the user also updates Common.userId, which other
 * modules read. The gbhelp dependency component is built on its first request.
 */
package com.eltelix.partybuildingredcloud;

import android.app.Application;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.eltelix.party.common.Common;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.AppConfigModule;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.DaggerRepositoryComponent;
import com.eltelix.partybuildingredcloud.gbhelp.dagger.RepositoryComponent;
import com.eltelix.partybuildingredcloud.gbhelp.data.FileRepositoryModule;
import com.eltelix.partybuildingredcloud.gbhelp.data.GbHelpRepositoryModule;
import com.golshadi.majid.core.DownloadManagerPro;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用入口：持有登录用户和百度推送的 channelId，初始化图片加载并启动百度推送绑定
 * （绑定结果由 PartyCloudPushMessageReceiver.onBind 收到）。
 */
public class TwoLearnApplication extends Application {

	/** 已安装的版本号，检查升级时写入 */
	public static int VERSIONCODE;

	/** 会议文件下载：任务 id 到它的下载器 */
	public static Map<String, DownloadManagerPro> dmMap = new HashMap<String, DownloadManagerPro>();

	/** 帮扶群聊当前打开的分组 id */
	public static String groupingId;

	/**
	 * Assigned in onCreate; getInstance returns null before that.
	 */
	private static TwoLearnApplication instance;

	private UserBean userBean;

	private String channelId;

	/** 帮扶模块的仓库组件，第一次用到时创建 */
	private RepositoryComponent repositoryComponent;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// The image loader has to be initialised before any displayImage call, such as those in
		// the leave detail screen.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		PushManager.startWork(this, PushConstants.LOGIN_TYPE_API_KEY, BuildConfig.BAIDU_API_KEY);
	}

	public static TwoLearnApplication getInstance() {
		return instance;
	}

	public UserBean getUserBean() {
		return userBean;
	}

	public void setUserBean(UserBean userBean) {
		this.userBean = userBean;
		// 党务咨询按 Common.userId 识别用户：H5 入口从页面取得，原生入口取登录用户
		Common.userId = userBean == null ? null : userBean.getId();
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	/**
	 * 帮扶模块（gbhelp）各界面注入用的仓库组件，只创建一次。
	 */
	public RepositoryComponent getRepositoryComponent() {
		// The null check makes every later call return the same component instance.
		if (repositoryComponent == null) {
			repositoryComponent = DaggerRepositoryComponent.builder()
					.appConfigModule(new AppConfigModule(this))
					.gbHelpRepositoryModule(new GbHelpRepositoryModule())
					.fileRepositoryModule(new FileRepositoryModule())
					.build();
		}
		return repositoryComponent;
	}
}
