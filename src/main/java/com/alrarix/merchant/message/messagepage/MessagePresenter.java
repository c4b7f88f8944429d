/*
 * Drives one chat session screen. It loads the session's message history and sends text or image
 * messages, reporting each request to the view through startRequestData, finishRequestData and the
 * data callbacks. Every request is an RxJava observer added to one CompositeDisposable, so
 * unsubscribe cancels whatever is still pending. Before an image is sent, the picked photo is
 * shrunk to about screen size, turned upright from its EXIF orientation and written back as JPEG
 * at the same path, and that file is uploaded as a multipart part. The constructor fixes who sends
 * and who receives, and every send relies on that.
 */
package com.alrarix.merchant.message.messagepage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.alrarix.merchant.data.module.Message;
import com.alrarix.merchant.data.remote.IModule;
import com.alrarix.merchant.data.remote.RetrofitException;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;
import com.alrarix.merchant.util.DisplayMetricsUtil;
import com.alrarix.merchant.util.MerchantInfoUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MessagePresenter implements MessageContract.Presenter {

    private Context context;
    private MessageContract.View messageView;
    private IModule httpUtil;
    private CompositeDisposable mCompositeDisposable;

    /**
     * uid is the logged-in merchant's id, read once in the constructor; it identifies the caller
     * when the message list is fetched.
     */
    private String sessionId;
    private String uid;

    /**
     * Both ids are fixed at construction and reused by every text and image send in this session.
     */
    private String senderUid;
    private String receiverUid;

    public MessagePresenter(Context context, MessageContract.View messageView, IModule httpUtil, String sessionId,
                            String originalSenderUid, String originalReceiverUid) {
        this.context = context;
        this.messageView = messageView;
        this.httpUtil = httpUtil;
        this.sessionId = sessionId;
        this.uid = MerchantInfoUtil.getMerchantInfo(context).getUid();

        // The current merchant always sends; the receiver is the other party of the session
        this.senderUid = this.uid;
        // Example: a session stored with sender "A" and receiver "B" gives receiverUid "A" when
        // opened by merchant "B", and "B" when opened by merchant "A".
        if (this.senderUid.equals(originalSenderUid)) {
            this.receiverUid = originalReceiverUid;
        } else {
            this.receiverUid = originalSenderUid;
        }

        mCompositeDisposable = new CompositeDisposable();
        // Hands this presenter to the view, so the view must already exist and can call subscribe
        // once it is ready.
        messageView.setPresenter(this);
    }

    /**
     * Fetches the whole message list for the session; each call reloads the full list rather than
     * adding to it.
     */
    @Override
    public void subscribe() {
        Observable<BaseHttpResponse<List<Message>>> o = httpUtil.getMessageList("getMessagelist",
                "Merchant", sessionId, uid);
        DisposableObserver<BaseHttpResponse<List<Message>>> disposableSubscriber = new DisposableObserver<BaseHttpResponse<List<Message>>>() {

            @Override
            protected void onStart() {
                super.onStart();
                messageView.startRequestData("getMessageList");
            }

            @Override
            public void onNext(BaseHttpResponse<List<Message>> listBaseHttpResponse) {
                int code = listBaseHttpResponse.getCode();
                // Only code 200 delivers data; any other code still reaches finishRequestData with
                // the server's info text, so the view can show it.
                if (code == 200) {
                    messageView.onRequestMessageDataBack(listBaseHttpResponse.getData());
                }
                messageView.finishRequestData("getMessageList", code, listBaseHttpResponse.getInfo());
            }

            @Override
            public void onError(Throwable e) {
                messageView.finishRequestData("getMessageList", 0, RetrofitException.getMessage(e));
            }

            // After a normal response finishRequestData runs twice, first with the real code and
            // then with 0 and an empty string, so the view must treat the second call as a plain
            // end of loading.
            @Override
            public void onComplete() {
                messageView.finishRequestData("getMessageList", 0, "");
            }
        };
        o.subscribe(disposableSubscriber);
        // Adding the observer to the composite lets unsubscribe dispose it if the response has not
        // arrived yet.
        mCompositeDisposable.add(disposableSubscriber);
    }

    /**
     * clear disposes pending requests but keeps the composite usable, so a later subscribe or send
     * still works.
     */
    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * type must be non-null and is compared by value against the MessageType codes; any other
     * code, such as GOODS or ORDER, sends nothing, and for images content holds a local file path.
     */
    @Override
    public void sendMessage(String type, String content) {
        if (type.equals(MessageType.TEXT)) {
            sendText(content);
        } else if (type.equals(MessageType.IMAGE)) {
            sendImage(content);
        }
    }

    private void sendText(String content) {
        Observable<BaseHttpResponse<Message>> o = httpUtil.sendTextMessage("SendMessage",
                "Merchant", senderUid, receiverUid, sessionId, MessageType.TEXT, content);
        DisposableObserver<BaseHttpResponse<Message>> disposableSubscriber = new DisposableObserver<BaseHttpResponse<Message>>() {

            @Override
            protected void onStart() {
                super.onStart();
                messageView.startRequestData("sendText");
            }

            @Override
            public void onNext(BaseHttpResponse<Message> messageBaseHttpResponse) {
                int code = messageBaseHttpResponse.getCode();
                if (code == 200) {
                    messageView.onSendMessageBack(messageBaseHttpResponse.getData());
                }
                messageView.finishRequestData("sendText", code, messageBaseHttpResponse.getInfo());
            }

            @Override
            public void onError(Throwable e) {
                messageView.finishRequestData("sendText", 0, RetrofitException.getMessage(e));
            }

            @Override
            public void onComplete() {
                messageView.finishRequestData("sendText", 0, "");
            }
        };
        o.subscribe(disposableSubscriber);
        mCompositeDisposable.add(disposableSubscriber);
    }

    /**
     * Sends the same fields as sendText, but as separate multipart form parts because the image
     * has to travel as a file.
     */
    private void sendImage(String imagePath) {
        MultipartBody.Part methodPart = MultipartBody.Part.createFormData("method", "SendMessage");

        MultipartBody.Part nsPart = MultipartBody.Part.createFormData("namespace", "Merchant");

        MultipartBody.Part senderPart = MultipartBody.Part.createFormData("sender_uid", senderUid);

        MultipartBody.Part receiverPart = MultipartBody.Part.createFormData("receiver_uid", receiverUid);

        MultipartBody.Part sessionIdPart = MultipartBody.Part.createFormData("session_id", sessionId);

        MultipartBody.Part messageTypePart = MultipartBody.Part.createFormData("message_type", MessageType.IMAGE);

        // The photo is decoded, rotated and written back on the calling thread before the upload
        // starts.
        File file = getSmallBitmap(imagePath);
        // A picture that cannot be decoded or rewritten is not sent.
        if (file == null) {
            return;
        }
        MultipartBody.Part imagePart = fileToMultipartBodyPart(file);

        Observable<BaseHttpResponse<Message>> o = httpUtil.sendImageMessage(methodPart, nsPart, senderPart,
                receiverPart, sessionIdPart, messageTypePart, imagePart);
        DisposableObserver<BaseHttpResponse<Message>> disposableSubscriber = new DisposableObserver<BaseHttpResponse<Message>>() {

            @Override
            protected void onStart() {
                super.onStart();
                messageView.startRequestData("sendImage");
            }

            @Override
            public void onNext(BaseHttpResponse<Message> messageBaseHttpResponse) {
                int code = messageBaseHttpResponse.getCode();
                if (code == 200) {
                    messageView.onSendMessageBack(messageBaseHttpResponse.getData());
                }
                messageView.finishRequestData("sendImage", code, messageBaseHttpResponse.getInfo());
            }

            @Override
            public void onError(Throwable e) {
                messageView.finishRequestData("sendImage", 0, RetrofitException.getMessage(e));
            }

            @Override
            public void onComplete() {
                messageView.finishRequestData("sendImage", 0, "");
            }
        };
        o.subscribe(disposableSubscriber);
        mCompositeDisposable.add(disposableSubscriber);
    }

    private MultipartBody.Part fileToMultipartBodyPart(final File file){
        // The file is sent under the form field "content" with its own file name, labelled as
        // image/jpeg, the format saveBitmap writes.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"),file);
        return MultipartBody.Part.createFormData("content",file.getName(),requestBody);
    }


    /**
     * 根据文件路径将压缩照片
     */
    public File getSmallBitmap(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only reads the image size into options, so no pixel memory is
        // allocated yet.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        // The sample size has to be in place before the second, real decode.
        options.inSampleSize = calculateInSampleSize(options);
        options.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeFile(imagePath, options);
        // A null bitmap means the path could not be decoded, and null is returned instead of a
        // file.
        if (bm == null) {
            return null;
        }
        int degree = readPictureDegree(imagePath);
        bm = rotateBitmap(bm, degree);
        // Writing to the original path means the source file itself is replaced by the rotated,
        // downsampled JPEG.
        return saveBitmap(bm, imagePath, 100);
    }

    /**
     * 计算压缩的比例
     */
    private int calculateInSampleSize(BitmapFactory.Options options) {
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        DisplayMetricsUtil displayMetricsUtil = new DisplayMetricsUtil();
        int screenWidth = displayMetricsUtil.getScreenWidth(context);
        int screenHeight = displayMetricsUtil.getScreenHeight(context);
        // Integer division of the image size by the screen size, and the larger ratio wins so both
        // sides fit. Example: 4000x3000 on a 1080x1920 screen gives 3 and 1, so 3. An image
        // smaller than the screen gives 0, which BitmapFactory treats as no subsampling.
        int widthSampleSize = imageWidth / screenWidth;
        int heightSampleSize = imageHeight / screenHeight;
        return Math.max(widthSampleSize, heightSampleSize);
    }

    /**
     * 读取旋转角度
     */
    public int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // 读取图片中相机方向信息
            int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotation values map to a degree; flips and unknown values stay
            // at 0, and so does a file whose EXIF data cannot be read.
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 旋转角度
     */
    private Bitmap rotateBitmap(Bitmap bitmap, int degress) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix mtx = new Matrix();
        // With filtering on, createBitmap returns a bitmap sized to the rotated bounds, so width
        // and height swap for 90 and 270 degrees.
        mtx.postRotate(degress);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
    }

    /**
     * 保存Bitmap
     */
    public File saveBitmap(Bitmap bm, String savePath, int quality) {
        if (bm == null) {
            return null;
        }
        File myCaptureFile = null;
        try {
            myCaptureFile = new File(savePath);
            // An existing file at the path is deleted first, so the compressed output fully
            // replaces it.
            if (myCaptureFile.exists()) {
                myCaptureFile.delete();
            }
            // 创建文件
            FileOutputStream out = new FileOutputStream(myCaptureFile);
            myCaptureFile.createNewFile();

            // 把数据写入文件
            bm.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            out.close();
            // The bitmap is recycled on both success and failure, so callers must not draw or
            // reuse it after this call.
            bm.recycle();
            return myCaptureFile;
        } catch (IOException e) {
            e.printStackTrace();
            bm.recycle();
            return null;
        }
    }
}
