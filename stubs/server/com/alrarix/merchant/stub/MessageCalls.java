/*
 * Registers the chat calls over the messages seed. getSessionList returns the caller's sessions,
 * newest last_chat_time first by string order; getMessagelist sets a session's status to 1 and
 * returns its messages; SendMessage needs sender and another receiver in the session, stores a
 * text (type 0) or an ImageIO-readable image (type 1) kept as base64 under uploads as msgN, N one
 * more than the stored count, and copies type, content and time onto the session. withUrl copies
 * each answered record, turning an image's uploads/ path into a URL here. upload returns those
 * bytes, else a file from the seed uploads folder.
 */
package com.alrarix.merchant.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * Stand-in calls for the chat, from seed/messages.json: the sessions ("sessions"), each session's
 * messages in order ("messages", by session id) and the images sent since the last reset
 * ("uploads", file name to base64). An image message keeps its content as "uploads/NAME", which
 * ApiServer serves (sent images from here, seed images from seed/uploads); answers carry it as a
 * full URL on this server.
 */
class MessageCalls {
    static final String UPLOADS = "uploads/";

    static void register(ApiServer server) {
        server.register("getSessionList", request -> {
            String uid = request.get("loginid");
            if (MerchantCalls.merchant(server, uid) == null) {
                return ApiServer.fail(1003, "商家不存在");
            }
            List<JsonObject> sessions = new ArrayList<>();
            for (JsonElement element : root(server).getAsJsonArray("sessions")) {
                if (isParty(element.getAsJsonObject(), uid)) {
                    sessions.add(element.getAsJsonObject());
                }
            }
            // Latest conversation first.
            sessions.sort((a, b) -> b.get("last_chat_time").getAsString().compareTo(a.get("last_chat_time").getAsString()));
            JsonArray list = new JsonArray();
            for (JsonObject session : sessions) {
                list.add(withUrl(server, session));
            }
            return ApiServer.ok(list);
        });
        server.register("getMessagelist", request -> {
            JsonObject session = session(server, request.get("session_id"), request.get("loginid"));
            if (session == null) {
                return ApiServer.fail(6001, "会话不存在");
            }
            // Reading the conversation marks it read for the merchant.
            session.addProperty("session_status", "1");
            JsonArray list = new JsonArray();
            for (JsonElement element : messages(server, request.get("session_id"))) {
                list.add(withUrl(server, element.getAsJsonObject()));
            }
            return ApiServer.ok(list);
        });
        server.register("SendMessage", request -> {
            String sender = request.get("sender_uid");
            String receiver = request.get("receiver_uid");
            JsonObject session = session(server, request.get("session_id"), sender);
            if (session == null || receiver == null || receiver.equals(sender) || !isParty(session, receiver)) {
                return ApiServer.fail(6001, "会话不存在");
            }
            String type = request.get("message_type");
            JsonObject message = new JsonObject();
            message.addProperty("sender_uid", sender);
            message.addProperty("message_type", type);
            message.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            JsonObject merchant = MerchantCalls.merchant(server, sender);
            message.addProperty("sender_photo", merchant == null ? "" : merchant.get("photo").getAsString());
            if ("0".equals(type)) {
                String content = request.get("content");
                if (content == null || content.trim().isEmpty()) {
                    return ApiServer.fail(6002, "消息内容不能为空");
                }
                message.addProperty("content", content);
                message.addProperty("image_width", 0);
                message.addProperty("image_height", 0);
            } else if ("1".equals(type)) {
                byte[] image = request.files.get("content");
                ImageReader reader = image == null ? null : reader(image);
                if (reader == null) {
                    return ApiServer.fail(6003, "图片无法识别");
                }
                String format;
                try {
                    message.addProperty("image_width", reader.getWidth(0));
                    message.addProperty("image_height", reader.getHeight(0));
                    format = reader.getFormatName().toLowerCase(Locale.ROOT);
                } catch (IOException e) {
                    return ApiServer.fail(6003, "图片无法识别");
                }
                JsonObject uploads = root(server).getAsJsonObject("uploads");
                String name = "msg" + (uploads.size() + 1) + "." + format;
                uploads.addProperty(name, Base64.getEncoder().encodeToString(image));
                message.addProperty("content", UPLOADS + name);
            } else {
                return ApiServer.fail(6004, "不支持的消息类型");
            }
            messages(server, session.get("id").getAsString()).add(message);
            session.addProperty("message_type", type);
            session.addProperty("content", message.get("content").getAsString());
            session.addProperty("last_chat_time", message.get("create_time").getAsString());
            return ApiServer.ok(withUrl(server, message), "发送成功");
        });
    }

    /** The bytes of uploads/NAME: an image sent since the reset, else one of SEEDDIR/uploads; null if none. */
    static byte[] upload(ApiServer server, Path seedDir, String name) throws IOException {
        if (!name.matches("[\\w-]+\\.\\w+")) {
            return null;
        }
        JsonElement sent = root(server).getAsJsonObject("uploads").get(name);
        if (sent != null) {
            return Base64.getDecoder().decode(sent.getAsString());
        }
        Path file = seedDir.resolve(UPLOADS + name);
        return Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
    }

    private static JsonObject root(ApiServer server) {
        return server.data("messages").getAsJsonObject();
    }

    private static JsonArray messages(ApiServer server, String sessionId) {
        JsonObject all = root(server).getAsJsonObject("messages");
        if (!all.has(sessionId)) {
            all.add(sessionId, new JsonArray());
        }
        return all.getAsJsonArray(sessionId);
    }

    private static boolean isParty(JsonObject session, String uid) {
        return session.get("sender_uid").getAsString().equals(uid) || session.get("receiver_uid").getAsString().equals(uid);
    }

    /** The session with id ID that UID takes part in, or null. */
    private static JsonObject session(ApiServer server, String id, String uid) {
        for (JsonElement element : root(server).getAsJsonArray("sessions")) {
            JsonObject session = element.getAsJsonObject();
            if (session.get("id").getAsString().equals(id) && isParty(session, uid)) {
                return session;
            }
        }
        return null;
    }

    /** A reader positioned on IMAGE when ImageIO knows its format, else null. */
    private static ImageReader reader(byte[] image) {
        try {
            ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(image));
            Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
            if (!readers.hasNext()) {
                return null;
            }
            ImageReader reader = readers.next();
            reader.setInput(in);
            return reader;
        } catch (IOException e) {
            return null;
        }
    }

    /** A copy of RECORD whose image content is the full URL on this server. */
    private static JsonObject withUrl(ApiServer server, JsonObject record) {
        JsonObject copy = record.deepCopy();
        String content = copy.get("content").getAsString();
        if ("1".equals(copy.get("message_type").getAsString()) && content.startsWith(UPLOADS)) {
            copy.addProperty("content", server.getBaseUrl() + content);
        }
        return copy;
    }
}
