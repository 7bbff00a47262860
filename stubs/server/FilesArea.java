package server;

/**
 * The upload servers: upload.php (avatars, baby photos, album photos), circle.php (topic
 * pictures), uploadinvitation.php and uploadsimg.php. A multipart body's file is kept under
 * /files/&lt;name&gt;; the answer is the app's Entity: savepath (the file's address), width, height,
 * size and name.
 */
public class FilesArea implements Area {

    @Override
    public void register(Backend b) {
        Handler upload = this::upload;
        b.onPath("/upload.php", upload);
        b.onPath("/circle.php", upload);
        b.onPath("/uploadinvitation.php", upload);
        b.onPath("/uploadsimg.php", upload);
    }

    private Object upload(Request r) {
        Request.Upload file = r.file();
        if (file == null || file.bytes.length == 0) {
            return Reply.fail("请选择要上传的文件");
        }
        String name = r.backend().keepUpload(file);
        int[] size = Pictures.size(file.bytes);
        return Reply.ok("上传成功")
                .with("savepath", r.backend().baseUrl() + "/files/" + name)
                .with("width", size == null ? "0" : String.valueOf(size[0]))
                .with("height", size == null ? "0" : String.valueOf(size[1]))
                .with("size", String.valueOf(file.bytes.length))
                .with("name", file.filename);
    }
}
