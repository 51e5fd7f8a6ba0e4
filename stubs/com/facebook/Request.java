// Stand-in for the Facebook Android SDK (a sign-in service), used because the real SDK
// can't be used here. This file answers Graph API requests from a local JSON file whose
// path is the system property "facebook.graph.file".
package com.facebook;

import com.facebook.model.GraphUser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Request {
    private final Session session;
    private final GraphUserCallback callback;

    private Request(Session session, GraphUserCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    public interface GraphUserCallback {
        void onCompleted(GraphUser user);
    }

    public static Request newMeRequest(Session session, GraphUserCallback callback) {
        return new Request(session, callback);
    }

    // Answers at once, on the calling thread.
    public void executeAsync() {
        GraphUser me = findMe(session);
        if (callback != null) {
            callback.onCompleted(me);
        }
    }

    /**
     * Unlike the SDK, which sends any graph path to the Graph API, this stub answers only "me" and
     * ids found in the file's friends list. Any other path, and a null path, gives null.
     */
    public static GraphUser executeGraphPathRequestAndWait(Session session, String graphPath) {
        if ("me".equals(graphPath)) {
            return findMe(session);
        }
        for (GraphUser friend : executeMyFriendsRequestAndWait(session)) {
            if (graphPath != null && graphPath.equals(friend.getId())) {
                return friend;
            }
        }
        return null;
    }

    public static List<GraphUser> executeMyFriendsRequestAndWait(Session session) {
        List<GraphUser> friends = new ArrayList<GraphUser>();
        JSONObject graph = readGraph(session);
        if (graph == null) {
            return friends;
        }
        JSONArray array = graph.optJSONArray("friends");
        if (array == null) {
            return friends;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject friend = array.optJSONObject(i);
            if (friend != null) {
                friends.add(new GraphUser(friend));
            }
        }
        return friends;
    }

    private static GraphUser findMe(Session session) {
        JSONObject graph = readGraph(session);
        if (graph == null) {
            return null;
        }
        JSONObject me = graph.optJSONObject("me");
        return me == null ? null : new GraphUser(me);
    }

    // Reads the Graph data file; null when the session is not open or there is no file.
    private static JSONObject readGraph(Session session) {
        if (session == null || !session.isOpened()) {
            return null;
        }
        String path = System.getProperty("facebook.graph.file");
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            return new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new FacebookException(e.getMessage());
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
    }
}
