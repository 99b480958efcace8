package com.zero.you.vip.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.zero.you.vip.BcBuyApplication;

import java.util.ArrayList;
import java.util.List;

public class MarketUtils {

    /**
     * 启动到应用商店app详情界面
     */
    public static void openAppInMarket(Context context, String pckName) {
        Uri uri;
        Intent intent;
        try {
            uri = Uri.parse("market://details?id=" + pckName);
            intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK is required because the context may be the application rather than an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 过滤出手机已安装的包名
     */
    public static ArrayList<String> filterInstalledPackages(Context context, ArrayList<String> packages) {
        ArrayList<String> installs = new ArrayList<String>();
        // Null or empty input returns an empty list, never null.
        if (context == null || packages == null || packages.size() == 0) {
            return installs;
        }
        // 1 获得手机所有包的信息
        PackageManager pManager = context.getPackageManager();
        // Flags 0 return basic information for each installed package this app can see.
        List<PackageInfo> pInfo = pManager.getInstalledPackages(0);
        int installSize = pInfo.size();
        int nowSize = packages.size();
        // 2 过滤所有的包名 ，记录安装应用市场
        for (int i = 0; i < nowSize; i++) {
            for (int j = 0; j < installSize; j++) {
                String wantedPackage = packages.get(i);
                String installedPackage = "";
                try {
                    // An entry whose applicationInfo cannot be read is logged and treated as
                    // empty, so it never matches.
                    installedPackage = pInfo.get(j).applicationInfo.packageName;
                } catch (Exception e) {
                    e.printStackTrace();
                    installedPackage = "";
                }
                if (!TextUtils.isEmpty(installedPackage) && installedPackage.equals(wantedPackage)) {
                    installs.add(installedPackage);
                    break;
                }
            }
        }
        return installs;
    }

    /**
     * 根据已安装的应用市场打开对应的市场相关的app详情
     */
    public static void openAppMarketOrDetail() {
        // 应用市场的包名 Arraylist 中的前后顺序表示扫描的优先级。
        ArrayList<String> markets = new ArrayList<String>();
        //小米应用商店
        markets.add("com.xiaomi.market");
        //华为应用商店
        markets.add("com.huawei.appmarket");
        //oppo
        markets.add("com.oppo.market");
        //vivo
        markets.add("com.bbk.appstore");
        //应用宝
        markets.add("com.tencent.android.qqdownloader");
        markets.add("com.heytap.market");

        // Example: if the Huawei and Tencent stores are both installed, the result is Huawei then
        // Tencent. The Huawei store is targeted because it comes earlier in the list.
        List<String> installedPackages = filterInstalledPackages(BcBuyApplication.getInstance(), markets);
        if (installedPackages.size() > 0) {
            openAppInMarketWithPackage(BcBuyApplication.getInstance(), BcBuyApplication.getInstance().getPackageName(), installedPackages.get(0));
        } else {
            openAppInMarket(BcBuyApplication.getInstance(), BcBuyApplication.getInstance().getPackageName());
        }
    }

    /**
     * @param destPackageName  要跳转过去的APP包名
     * @param currPackageName  本机已安装的能跳转的应用市场的包名
     */
    public static void openAppInMarketWithPackage(Context context, String destPackageName, String currPackageName) {
        try {
            // An empty target returns silently, with no fallback and no toast.
            if (TextUtils.isEmpty(destPackageName)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + destPackageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // setPackage limits resolution to that store. If the store cannot handle the URI,
            // startActivity throws and the catch retries without the restriction.
            if (!TextUtils.isEmpty(currPackageName)) {
                intent.setPackage(currPackageName);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppInMarket(context, destPackageName);
        }
    }
}
