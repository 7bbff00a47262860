package server;

import java.util.List;
import java.util.Random;

/**
 * What the app asks at start: the latest release (Publicapi/version, with the package served
 * under /files/), the splash advert (information/advcon) and the main screen's prompts
 * (Index/is_confirm). Seed: app.json (the release), advcon.json (adverts).
 */
public class StartArea implements Area {

    /** The release the stand-in offers (VersionBean's fields, plus the package's file and size). */
    public static class Release {
        public int build;
        public String version;
        public String appname;
        public String appdesc;
        /** "1": the update may not be declined. */
        public String isForcibly = "0";
        public String file = "app-update.apk";
        public int size = 512 * 1024;
    }

    /** A splash advert (AdvconBean.InfoEntity); image may be a stand-in path ("/img/…"). */
    public static class Ad {
        public String id;
        public String ads_id;
        public String title;
        public String image;
        public String status = "1";
        public String isdelete = "0";
        public String createtime;
        public String href = "";
    }

    public static Release release(State state) {
        return state.area("start.release", () -> Data.read("app.json", Release.class));
    }

    public static List<Ad> ads(State state) {
        return state.area("start.ads", () -> Data.list("advcon.json", Ad.class));
    }

    @Override
    public void register(Backend b) {
        Release seed = Data.read("app.json", Release.class);
        b.putFile(seed.file, "application/vnd.android.package-archive", packageBytes(seed.size));

        Handler version = r -> {
            Release release = release(r.backend().state());
            return Reply.ok("获取成功")
                    .with("build", release.build)
                    .with("version", release.version)
                    .with("appname", release.appname)
                    .with("appdesc", release.appdesc)
                    .with("isForcibly", release.isForcibly)
                    .with("appurl", r.backend().baseUrl() + "/files/" + release.file);
        };
        b.on("Publicapi", "version", "app_android", version);
        b.on("Publicapi", "version", "aiyoumaxms_android", version);

        b.on("information", "advcon", this::advcon);
        b.on("Index", "is_confirm", this::isConfirm);
    }

    /** The newest advert that is shown and not deleted; AdvconBean's code is text. */
    private Object advcon(Request r) {
        Ad shown = null;
        for (Ad ad : ads(r.backend().state())) {
            if ("1".equals(ad.status) && !"1".equals(ad.isdelete)) {
                if (shown == null || ad.createtime != null && ad.createtime.compareTo(
                        shown.createtime == null ? "" : shown.createtime) > 0) {
                    shown = ad;
                }
            }
        }
        if (shown == null) {
            return Reply.of(0, "暂无广告").with("code", "0");
        }
        Ad answer = new Ad();
        answer.id = shown.id;
        answer.ads_id = shown.ads_id;
        answer.title = shown.title;
        answer.image = r.backend().url(shown.image);
        answer.status = shown.status;
        answer.isdelete = shown.isdelete;
        answer.createtime = shown.createtime;
        answer.href = r.backend().url(shown.href);
        return Reply.ok("获取成功").with("code", "1").with("info", answer);
    }

    /**
     * app_confirm 1: the member has a studio order to confirm; isticket 1: coupons wait to be
     * claimed. The areas owning orders and coupons answer through Backend checks of those names.
     */
    private Object isConfirm(Request r) {
        Member member = r.member();
        Backend b = r.backend();
        return Reply.ok("获取成功")
                .with("app_confirm", b.check("app_confirm", member) ? 1 : 0)
                .with("isticket", b.check("isticket", member) ? 1 : 0);
    }

    /** The downloadable "package": size bytes, the same on every start. */
    private static byte[] packageBytes(int size) {
        byte[] bytes = new byte[Math.max(0, size)];
        new Random(30).nextBytes(bytes);
        return bytes;
    }
}
