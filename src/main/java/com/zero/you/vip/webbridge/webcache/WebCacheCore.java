/*
 * Serves web pages and assets from versioned zip packages under the app's files directory, so
 * WebView requests for listed hosts can be answered locally. init fixes the cache root, loads the
 * bundled, downloaded and silently downloaded configs plus the in-use version's URL list, then
 * asks the server for updates. Helper classes for callbacks, retries and downloads receive this
 * singleton and call back into its package-private members. A version is downloaded either
 * straight into cacheRoot/<version> or into cacheRoot/silent/<version>; a silent version is put
 * into use by renaming its directory. Both interceptors check hasWebCache and cachedUrls, map the
 * request's host and path to an entry under data/ in the in-use zip, and return null for
 * everything else.
 */
package com.zero.you.vip.webbridge.webcache;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.ralradex.analytics.Analytics;
import com.ralradex.base.common.util.FileUtils;
import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.StringUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.zero.you.vip.BcBuyApplication;
import com.zero.you.vip.ad.AppUpdateHelper;
import com.zero.you.vip.push.PushHelper;
import com.zero.you.vip.config.HostConfig;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.ResourceUpdateApi;
import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.WebCacheConfig;
import com.zero.you.vip.net.bean.WebCacheUpdateReqBean;
import com.zero.you.vip.net.bean.WebCacheUpdateResp;
import com.zero.you.vip.utils.FileDownloader;
import com.zero.you.vip.widget.MyWebView;

import com.zero.you.vip.http.ResponseChecker;

import app.net.adapter.RetryableCall;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * webCache核心实现类
 */
public class WebCacheCore {

    private final String logTag = "WebViewCacheCore";

    /**
     * The same name is used for the bundled config asset and for every version's config file on
     * disk; zipAssetName likewise names both the bundled zip and each version's zip.
     */
    private final String configAssetName = "webCacheConfig.json";
    private final String zipAssetName = "webCache.zip";
    /**
     * Every cached resource sits under this top-level folder in the zip, so host shop with path
     * /a.js reads entry data/shop/a.js.
     */
    private final String dataDirName = "data";

    private final String cacheDirName = "webCache";

    /**
     * Silent downloads go to cacheRoot/silent/<version> and are not served until moved up to
     * cacheRoot/<version>.
     */
    private final String silentDirName = "silent";

    private final String indexFileName = "index.html";


    /**
     * Set by init; every path helper concatenates onto it, so before init the paths begin with the
     * text null.
     */
    private String cacheRoot;
    /**
     * Assigned outside this class and read only by the interceptors; null or empty means no host
     * is rewritten.
     */
    List<WebCacheUpdateResp.RedirectScheme> redirectSchemes;

    /**
     * 已经缓存的Config资源
     */
    WebCacheConfig cachedConfig = new WebCacheConfig();
    /**
     * 正在使用的Config资源
     */
    WebCacheConfig usingConfig = new WebCacheConfig();
    /**
     * 内嵌的Config资源
     */
    WebCacheConfig assetsConfig = new WebCacheConfig();
    /**
     * 静默下载的Config资源
     */
    WebCacheConfig silentConfig = new WebCacheConfig();

    String serverUrl = "";

    boolean resolved = false;

    /**
     * Holds host or host/pathPrefix strings from the in-use version's config; the copy-on-write
     * list lets interceptors iterate a snapshot while refreshCache clears and refills it.
     */
    private List<String> cachedUrls = new CopyOnWriteArrayList<>();

    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and class
     * initialization makes that thread-safe.
     */
    static class InstanceHolder {
        static final WebCacheCore INSTANCE = new WebCacheCore();
    }

    private WebCacheCore() {
    }

    public static WebCacheCore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 初始化，加载本地缓存并检查更新
     */
    public void init(Context context) {
        LogUtil.debug(logTag, "start init");
        // cacheRoot must be set before refreshCache, which builds every path from it; local state
        // is loaded before checkUpdate so the request reports the cached version actually found.
        cacheRoot = context.getFilesDir().getAbsolutePath() + File.separator + cacheDirName;
        refreshCache();
        checkUpdate(new UpdateRespCallback(this));
    }

    /**
     * 获取当前正在使用版本
     */
    public String getUsingVersion() {
        return usingConfig.getUrlPrefVersion();
    }

    /**
     * 获取缓存版本
     */
    public String getCachedVersion() {
        return cachedConfig.getUrlPrefVersion();
    }

    /**
     * 获取静默下载版本
     */
    final String getSilentVersion() {
        return silentConfig.getUrlPrefVersion();
    }

    /**
     * 判断是否有缓存存在
     */
    public boolean hasWebCache() {
        String usingVer = getUsingVersion();
        String cachedVer = getCachedVersion();
        // These checks treat "0.0.0" as no version known. If either version is unknown, the
        // configs are reloaded from assets and disk, so while no cache exists every call repeats
        // that work.
        if ("0.0.0".equals(usingVer) || "0.0.0".equals(cachedVer)) {
            loadConfigs();
            usingVer = getUsingVersion();
            cachedVer = getCachedVersion();
        }
        if ("0.0.0".equals(usingVer)) {
            return false;
        }
        // A cache counts only when the in-use and cached versions agree and that version's zip
        // exists; for example, using 1.2.0 with cached 1.3.0 gives false.
        return usingVer.equals(cachedVer) && new File(cacheZipPath(usingVer)).exists();
    }

    /**
     * 检查assets中的版本是否更新，如果更新则作为缓存版本
     */
    private void checkAssetsConfig() {
        if (!"0.0.0".equals(assetsConfig.getUrlPrefVersion())) { //如果版本号不是0.0.0说明已经检查过
            return;
        }
        // A missing asset or unparsable config leaves assetsConfig at "0.0.0", so a later call
        // tries again.
        try {
            InputStream isConfig = BcBuyApplication.getAppContext().getAssets().open(configAssetName);
            if (isConfig != null) {
                String config = FileUtils.readStreamAsString(isConfig);
                WebCacheConfig configBean = WebCacheConfig.createWebCacheConfig(config);
                if (configBean != null) {
                    // compareVersions(a, b) > 0 is taken to mean a is newer than b; the bundled
                    // version replaces assetsConfig and, if it also beats the cached one,
                    // cachedConfig.
                    if (PushHelper.compareVersions(configBean.getUrlPrefVersion(), assetsConfig.getUrlPrefVersion()) > 0) {
                        assetsConfig = configBean;
                        if (PushHelper.compareVersions(assetsConfig.getUrlPrefVersion(), cachedConfig.getUrlPrefVersion()) > 0) {
                            // Both fields then share one object, so a bundled package newer than
                            // any download becomes the cached version.
                            cachedConfig = assetsConfig;
                        }
                    }
                }
            }
        } catch (IOException e) {
            LogUtil.warn(logTag, "checkAssetsFailed: " + e.getMessage());
        } catch (Exception e) {
            LogUtil.warn(logTag, "checkAssetsFailed: " + e.getMessage());
        }
    }

    public interface UpdateListener {
        void onUpdateResult(WebCacheUpdateResp resp);
    }

    /**
     * Sends the cached version (not the in-use one) together with the app version code, version
     * name and puid. The response goes to UpdateRequestCallback, which gets this core and the
     * listener; failures are retried up to 3 times, paced by RetryDelayPolicy.
     */
    public void checkUpdate(final UpdateListener listener) {
        ResourceUpdateApi updateApi = RetryableCall.createProxy(ResourceUpdateApi.class,
                RetrofitClient.getInstance().getClient(HostConfig.clientApiHost + "/"), ResponseChecker.class);
        WebCacheUpdateReqBean reqBean = new WebCacheUpdateReqBean();
        reqBean.setWebAliaName(AppUpdateHelper.getEmptyOaid());
        //当前版本号
        reqBean.setClientVersionCode(String.valueOf(AppUpdateHelper.getVersionCode(BcBuyApplication.getAppContext())));
        //当前APP版本名称
        reqBean.setClientVersionName(AppUpdateHelper.getVersionName(BcBuyApplication.getAppContext()));
        //当前缓存的H5版本号
        reqBean.setWebCacheVersionCode(getCachedVersion());
        //puid
        reqBean.setClientPuid(AppUpdateHelper.getPuid(BcBuyApplication.getAppContext()));
        RetryableCall<Object, RespBean<WebCacheUpdateResp>> webResourceCall = updateApi.getWebResource(reqBean);
        webResourceCall.configureFailureRetries(3, new RetryDelayPolicy(this));
        webResourceCall.enqueue(new UpdateRequestCallback(this, listener));

    }

    /***
     * 如果静默下载的版本已存在，则移动到缓存目录启用
     */
    private boolean activateCachedVersion(String version) {
        // Tests for the zip rather than the folder, so a silent download that has only its temp
        // file is not activated.
        File silentFile = new File(silentZipPath(version));
        if (silentFile.exists()) {
            File toFile = new File(versionDirPath(version));
            // Renames the whole cacheRoot/silent/<version> folder to cacheRoot/<version>, so zip
            // and config move together; refreshCache then reloads configs and URLs.
            boolean isSuccess = moveDir(silentFile.getParentFile(), toFile);
            if (isSuccess) {
                refreshCache();
            }
            // A false result, including a failed rename, makes ensureDownloaded fall back to a
            // fresh download.
            return isSuccess;
        }
        return false;
    }

    /**
     * 启用已静默下载的版本，否则下载
     *
     * @param config
     */
    public void ensureDownloaded(WebCacheConfig config) {
        if (!activateCachedVersion(config.getUrlPrefVersion())) {
            downloadVersion(config);
        }
    }

    /***
     * 下载某个版本的数据
     *
     * @param config
     */
    private void downloadVersion(WebCacheConfig config) {
        // For version 1.2.0 this gives the zip <cacheRoot>/1.2.0/webCache.zip, the config
        // <cacheRoot>/1.2.0/webCacheConfig.json and the temp file
        // <cacheRoot>/1.2.0/webCache.ziptemp.
        String cacheFilePath = cacheZipPath(config.getUrlPrefVersion());
        String configPath = configFilePath(config.getUrlPrefVersion());
        String cacheTempPath = cacheFilePath + "temp";
        LogUtil.debug(logTag, "cache file path : " + cacheFilePath + " cacheTempPath:" + cacheTempPath);
        File file = new File(cacheFilePath);
        //已下载，不下载了
        if (file.exists()) {
            // A zip that is already present is only re-registered through refreshCache; nothing is
            // fetched.
            refreshCache();
            return;
        } else {
            File tempFile = new File(cacheTempPath);
            // A temp file left from an earlier attempt is deleted before downloading again to the
            // same path.
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }
        Analytics.customEvent("web_res_start_download");
        // The bytes land in the temp path; CacheDownloadListener receives the temp, final zip and
        // config paths plus the config to complete the version.
        FileDownloader.download(BcBuyApplication.getAppContext(), config.getUrlPrefZipFile(), cacheTempPath, new CacheDownloadListener(this, cacheTempPath, config, cacheFilePath, configPath));
    }

    /**
     * 获得webCacheConfig文件内容
     */
    private JSONObject readVersionConfig(String version) {
        // Any read or JSON failure yields null, which loadCachedUrls treats as a broken version
        // and deletes.
        try {
            String configFilePath = configFilePath(version);
            File file = new File(configFilePath);
            String configText = FileUtils.readFileAsString(file);
            return new JSONObject(configText);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * loadConfigs must run first, because loadCachedUrls reads the URL list from whichever version
     * hasWebCache and getUsingVersion report after loading.
     */
    final void refreshCache() {
        loadConfigs();
        loadCachedUrls();
        logVersions();
        logCachedUrls();
    }

    private void logVersions() {
        LogUtil.info(logTag, String.format(Locale.getDefault(), "version\n" +
                        "usingVersion: %s\n" +
                        "cachedVersion: %s\n" +
                        "assetsVersion: %s\n",
                usingConfig.toJsonString(), cachedConfig.toJsonString(), assetsConfig.toJsonString()));
    }

    private void logCachedUrls() {
        StringBuilder builder = new StringBuilder();
        builder.append("cachedUrls :\n");
        for (String url : cachedUrls) {
            builder.append(url).append("\n");
        }
        LogUtil.info(logTag, builder.toString());
    }


    final void copyFromAssets() {
        // The bundled config is checked first because the target paths are named by the bundled
        // version; with no bundled version nothing is copied.
        if ("0.0.0".equals(assetsConfig.getUrlPrefVersion())) {
            checkAssetsConfig();
        }
        if ("0.0.0".equals(assetsConfig.getUrlPrefVersion())) {
            return;
        }
        try {
            InputStream isConfig = BcBuyApplication.getAppContext().getAssets().open(zipAssetName);
            File targetZip = new File(cacheZipPath(assetsConfig.getUrlPrefVersion()));
            // An existing zip ends the method before the config step, so the config is copied only
            // together with a newly written zip.
            if (targetZip.exists()) {
                isConfig.close();
                return;
            }
            FileUtils.writeStreamToFile(isConfig, targetZip);
            isConfig = BcBuyApplication.getAppContext().getAssets().open(configAssetName);
            File targetConfig = new File(configFilePath(assetsConfig.getUrlPrefVersion()));
            if (targetConfig.exists()) {
                isConfig.close();
                return;
            }
            FileUtils.writeStreamToFile(isConfig, targetConfig);
        } catch (IOException e) {
            LogUtil.error(logTag, "copyFromAssets ERROR", e);
        }
    }

    /**
     * Hands every entry name under cacheRoot, including the silent folder's own name, to
     * ChangedVersionCallback along with cacheIgnore.
     */
    void checkVersionUpdate(String cacheIgnore) {
        forEachCacheVersion(new ChangedVersionCallback(this, cacheIgnore));
    }

    /**
     * forEachVersionDir walks cacheRoot/silent, so only silently downloaded versions are visited
     * here.
     */
    void removeOtherVersions(String toRemain) {
        forEachVersionDir(new NewVersionCallback(this, toRemain));
    }

    final boolean deleteSilentVersion(String version) {
        // Deletes only the silent zip and leaves its folder and config; activateCachedVersion then
        // no longer sees that version.
        File versionFile = new File(silentZipPath(version));
        return versionFile.delete();
    }

    boolean deleteVersionDir(String version) {
        // Unlike deleteSilentVersion, this removes the whole cacheRoot/<version> folder with its
        // zip and config.
        File versionDirFile = new File(versionDirPath(version));
        return FileUtils.delete(versionDirFile);
    }

    private void forEachVersionDir(VersionVisitor visitor) {
        forEachVersion(cacheRoot + File.separator + silentDirName, visitor);
    }

    /**
     * The bundled config is checked before the two directory walks that pass names to
     * LocalConfigLoader and SilentConfigLoader.
     */
    private void loadConfigs() {
        checkAssetsConfig();
        trimCacheRoot();
        trimSilentCaches();
    }

    /**
     * Listing cacheRoot also returns the silent folder and any non-version entries, which the
     * visitor must reject, for example by throwing NumberFormatException.
     */
    private void forEachCacheVersion(VersionVisitor visitor) {
        forEachVersion(cacheRoot, visitor);
    }

    private void trimSilentCaches() {
        forEachVersionDir(new SilentConfigLoader(this));
    }

    private void trimCacheRoot() {
        forEachCacheVersion(new LocalConfigLoader(this));
    }

    private void loadCachedUrls() {
        // Cleared first so no URLs from an earlier version remain, even when no cache is found
        // below.
        cachedUrls.clear();
        if (!hasWebCache()) {
            LogUtil.debug(logTag, "resolveConfig has not web cache");
            return;
        }
        String version = getUsingVersion();
        JSONObject configJsonObject = readVersionConfig(version);
        if (configJsonObject == null) {
            File versionFile = new File(versionDirPath(version));
            // A version whose config can't be read is deleted entirely; cachedUrls stays empty, so
            // nothing is served until the next refresh.
            FileUtils.delete(versionFile);
            return;
        }
        try {
            // A missing or malformed UrlPrefUrls is only printed, and the list keeps whatever was
            // added before the error.
            JSONArray urlJsonArray = configJsonObject.getJSONArray("UrlPrefUrls");
            for (int index = 0; index < urlJsonArray.length(); index++) {
                cachedUrls.add(urlJsonArray.getString(index));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the imported non-android.webkit request and response types. Example: with cachedUrls
     * holding shop/m, a request for host shop and path /m/list matches prefix /m and reads
     * data/shop/m/list/index.html, or else data/shop/m/list. Path / on host shop gets
     * data/shop/index.html directly, and null leaves the request to the network.
     */
    public WebResourceResponse interceptPlatformRequest(WebResourceRequest request) {
        if (!hasWebCache()) {
            return null;
        }
        String path = request.getUrl().getPath();
        String host = request.getUrl().getHost();
        if (host == null) {
            return null;
        }
        //如果在有跳转机制，跳转
        if (redirectSchemes != null && !redirectSchemes.isEmpty()) {
            // Only the first non-null scheme whose origin equals the host rewrites it; the new
            // host is then used both to match cachedUrls and to build the zip path.
            for (WebCacheUpdateResp.RedirectScheme redirectScheme : redirectSchemes) {
                if (redirectScheme == null) {
                    continue;
                }
                if (host.equals(redirectScheme.getOriginScheme()) && redirectScheme.getNewScheme() != null) {
                    host = redirectScheme.getNewScheme();
                    break;
                }
            }
        }
        boolean validPath = false;
        for (String url : cachedUrls) {
            // Each entry splits at its first slash into host and optional prefix: shop/m gives
            // shop and /m, while plain shop allows every path on that host.
            int position = url.indexOf("/");
            String targetUrl, targetPath;
            if (position != -1) {
                targetUrl = url.substring(0, position);
                targetPath = url.substring(position);
            } else {
                targetUrl = url;
                targetPath = null;
            }
            if (host.equals(targetUrl)) {
                // A root request on a listed host returns that host's index.html right away, or
                // null if the zip lacks it, without checking any prefix.
                if (path == null || "".equals(path) || "/".equals(path)) {
                    return buildPageResponse(host, "");
                }
                // validPath is overwritten for every entry with the same host, and the loop stops
                // at the first prefix that matches.
                validPath = targetPath == null || path.startsWith(targetPath);
                if (validPath) {
                    break;
                }
            }
        }
        if (!validPath) {
            return null;
        }
        InputStream isCache = openHostStream(getUsingVersion(), host, path);
        if (isCache == null) {
            return null;
        }
        // The MIME type comes from the path's extension, and every response declares utf-8.
        return new WebResourceResponse(getMimeType(path), "utf-8", isCache);
    }

    /**
     * Same matching as the overload above, but returns android.webkit response types for the
     * platform WebView.
     */
    public android.webkit.WebResourceResponse interceptPlatformRequest(android.webkit.WebResourceRequest request) {
        if (!hasWebCache()) {
            return null;
        }
        String path = request.getUrl().getPath();
        String host = request.getUrl().getHost();
        if (host == null) {
            return null;
        }
        //如果在有跳转机制，跳转
        if (redirectSchemes != null && !redirectSchemes.isEmpty()) {
            for (WebCacheUpdateResp.RedirectScheme redirectScheme : redirectSchemes) {
                if (redirectScheme == null) {
                    continue;
                }
                if (host.equals(redirectScheme.getOriginScheme()) && redirectScheme.getNewScheme() != null) {
                    host = redirectScheme.getNewScheme();
                    break;
                }
            }
        }
        boolean validPath = false;
        for (String url : cachedUrls) {
            int position = url.indexOf("/");
            String targetUrl, targetPath;
            if (position != -1) {
                targetUrl = url.substring(0, position);
                targetPath = url.substring(position);
            } else {
                targetUrl = url;
                targetPath = null;
            }
            if (host.equals(targetUrl)) {
                if (path == null || "".equals(path) || "/".equals(path)) {
                    return buildPlatformPageResponse(host, "");
                }
                validPath = targetPath == null || path.startsWith(targetPath);
                if (validPath) {
                    break;
                }
            }
        }
        if (!validPath) {
            return null;
        }
        InputStream isCache = openHostStream(getUsingVersion(), host, path);
        if (isCache == null) {
            return null;
        }
        return new android.webkit.WebResourceResponse(getMimeType(path), "utf-8", isCache);
    }

    private String getMimeType(String path) {
        // An extensionless path such as /m/list is served as text/html, matching openZipEntry,
        // which looks for index.html under such paths.
        String ext = MimeTypeMap.getFileExtensionFromUrl(path);
        if (StringUtils.isEmpty(ext)) {
            return "text/html";
        }
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getMimeTypeFromExtension(ext);
    }

    private WebResourceResponse buildPageResponse(String host, String path) {
        // With an empty path this yields host plus /index.html, for example shop/index.html, which
        // openCachedStream then prefixes with data.
        String resPath = resolvePath(host, path + File.separator + indexFileName);
        InputStream isPage = openCachedStream(getUsingVersion(), resPath);
        if (isPage != null) {
            return new WebResourceResponse("text/html", "utf-8", isPage);
        }
        return null;
    }

    private android.webkit.WebResourceResponse buildPlatformPageResponse(String host, String path) {
        String resPath = resolvePath(host, path + File.separator + indexFileName);
        InputStream isPage = openCachedStream(getUsingVersion(), resPath);
        if (isPage != null) {
            return new android.webkit.WebResourceResponse("text/html", "utf-8", isPage);
        }
        return null;
    }

    /**
     * Joins host and path with exactly one leading separator: (shop, a.js) and (shop, /a.js) both
     * give shop/a.js.
     */
    private String resolvePath(String host, String path) {
        if (host == null) {
            throw new RuntimeException("host cannot be null");
        }
        String resPath = host;
        if (!path.startsWith("/") && !path.startsWith(File.separator)) {
            path = File.separator + path;
        }
        resPath += path;
        return resPath;
    }

    private InputStream openHostStream(String version, String host, String path) {
        return openCachedStream(version, resolvePath(host, path));
    }

    private String cacheZipPath(String version) {
        return versionDirPath(version) + File.separator + getZipFileName();
    }

    private String getZipFileName() {
        return this.zipAssetName;
    }

    private String versionDirPath(String version) {
        return cacheRoot + File.separator + version;
    }

    final String configFilePath(String version) {
        return versionDirPath(version) + File.separator + configAssetName;
    }

    final String silentConfigPath(String version) {
        return silentVersionPath(version) + File.separator + configAssetName;
    }

    private String silentVersionPath(String version) {
        return cacheRoot + File.separator + silentDirName + File.separator + version;
    }

    private String silentZipPath(String version) {
        return silentVersionPath(version) + File.separator + getZipFileName();
    }

    /**
     * Missing parent folders are created so the rename can succeed; renameTo's boolean is the only
     * result, and there is no copy fallback.
     */
    boolean moveDir(File fromDir, File toDir) {
        if (toDir.getParentFile() != null && !toDir.getParentFile().exists()) {
            toDir.getParentFile().mkdirs();
        }
        return fromDir.renameTo(toDir);
    }

    private InputStream openCachedStream(String version, String path) {
        // Adds the data folder in front: shop/a.js becomes data/shop/a.js.
        return openZipEntry(version, dataDirName + (path.startsWith("/") ? path : File.separator + path));
    }

    private InputStream openZipEntry(String version, String path) {
        try {
            // A new ZipFile is opened for each request; it is closed here when no entry exists, or
            // when the returned stream is closed.
            final ZipFile zipFile = new ZipFile(cacheZipPath(version));
            ZipEntry entry = null;
            // 路径没有扩展名时优先查找目录下的index.html
            if (!path.substring(path.lastIndexOf(File.separator)).contains(".")) {
                entry = zipFile.getEntry(path + File.separator + indexFileName);
            }
            if (entry == null) {
                entry = zipFile.getEntry(path);
            }
            if (entry == null) {
                zipFile.close();
                return null;
            }
            // The wrapper ties the ZipFile's lifetime to the stream the WebView reads, so the file
            // stays open until the response is closed.
            return new FilterInputStream(zipFile.getInputStream(entry)) {
                @Override
                public void close() throws IOException {
                    try {
                        super.close();
                    } finally {
                        zipFile.close();
                    }
                }
            };
        } catch (IOException e) {
            // An unreadable or absent zip yields null, which sends the request to the network.
            e.printStackTrace();
        }
        return null;
    }

    private void forEachVersion(String dirPath, VersionVisitor visitor) {
        // With no visitor, no path or a missing folder nothing is visited; otherwise every entry
        // name, file or folder, is passed on unfiltered.
        if (visitor == null || dirPath == null) {
            return;
        }
        File dirRoot = new File(dirPath);
        if (!dirRoot.exists()) {
            return;
        }
        for (File file : dirRoot.listFiles()) {
            try {
                visitor.onVersion(file.getName());
            } catch (NumberFormatException e) {
                LogUtil.warn(logTag, file.getAbsolutePath() + " is not a version dir");
            }
        }
    }

    public String getServerUrl() {
        return serverUrl;
    }

    /**
     * Both methods delegate to the shared WebViewPool; a released view is reused by a later
     * obtain.
     */
    public MyWebView obtainWebView(Context context) {
        return WebViewPool.getInstance().obtain(context);
    }

    public void releaseWebView(MyWebView webView) {
        WebViewPool.getInstance().release(webView);
    }

    public void downloadSilently(WebCacheConfig config) {
        // Mirrors downloadVersion but targets cacheRoot/silent/<version> and sends no analytics
        // event; activateCachedVersion later moves the result into use.
        String silentCacheFilePath = silentZipPath(config.getUrlPrefVersion());
        String silentConfigPath = silentConfigPath(config.getUrlPrefVersion());
        String cacheTempPath = silentCacheFilePath + "temp";
        LogUtil.debug(logTag, "silent cache file path : " + silentCacheFilePath + " cacheTempPath:" + cacheTempPath);
        File file = new File(silentCacheFilePath);
        //已下载，不下载了
        if (file.exists()) {
            refreshCache();
            return;
        } else {
            File tempFile = new File(cacheTempPath);
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }
        FileDownloader.download(BcBuyApplication.getAppContext(), config.getUrlPrefZipFile(), cacheTempPath, new SilentDownloadListener(this, cacheTempPath, config, silentCacheFilePath, silentConfigPath));
    }

    /**
     * Receives bare entry names; an implementation may throw NumberFormatException for a name that
     * isn't a version, which forEachVersion logs and skips.
     */
    interface VersionVisitor {
        void onVersion(String version);
    }
}
