/*
 * Saves each successful content fetch from the EET content manager to disk under a base directory,
 * for offline use. Each overridden request passes the parent a wrapping callback. On success, that
 * callback serializes the result into a file named from a key array by OfflineContentManager, then
 * passes the result to the caller. Updates and failures are forwarded unchanged. App wording and
 * image URLs download the remote file itself instead of saving a serialized object.
 */
package com.obratia.core.eetdownload;

import com.obratia.core.ContentManager;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.data.AppWordingContent;
import com.obratia.core.data.AudioSubtitlesContents;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.Feature;
import com.obratia.core.data.ImageContent;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.Pages.Page;
import com.obratia.core.eet.EETSessionManager;
import com.obratia.core.eet.contentmanager.EETContentManager;
import com.obratia.core.offline.OfflineContentManager;
import com.obratia.core.utility.FileUtility;
import com.obratia.networking.Utility;
import com.obratia.networking.requests.CustomListRequest;

import java.io.File;
import java.util.ArrayList;

public class EETDownloadContentManager extends EETContentManager {
 /**
  * Root directory for every saved object and downloaded file; it is passed with each key array or
  * URL to OfflineContentManager to build the local path.
  */
 private  String mBaseDir;
  public EETDownloadContentManager(EETSessionManager sessionManager, UserDataManager userData, String basedir) {
   super(sessionManager,userData);
   mBaseDir = basedir;
  }

  private static String TAG = "EETDownloadContentManager";


  /**
   * On success, downloads the file at the result's URL to the local name built from the single key
   * "AppWording". The download call is made before the caller's onSuccess runs.
   */
  @Override
  public void requestAppWording(SessionManager.ContentResponse<AppWordingContent> contentResponse) {
   super.requestAppWording(new SessionManager.ContentResponse<AppWordingContent>() {
    @Override
    public void onSuccess(AppWordingContent result, SessionManager.RequestType requestType) {
     Utility.downloadFile(result.getUrl(),OfflineContentManager.getLocalFilename(new String[]{"AppWording"},mBaseDir));
     contentResponse.onSuccess(result,requestType);
    }

    @Override
    public void onUpdate(AppWordingContent result, SessionManager.RequestType requestType) {
     contentResponse.onUpdate(result,requestType);
    }

    @Override
    public void onFailure(SessionManager.ErrorType errorType, String errorString, int code, Exception e, SessionManager.RequestType requestType) {
     contentResponse.onFailure(errorType,errorString,code,e,requestType);

    }
   });
  }

  // Intentionally does nothing; the response is never called.
  public void requestPageContent(String s, boolean b, SessionManager.ContentResponse<Page> contentResponse) {

  }

  // Intentionally does nothing; the response is never called.
  public void requestCustomList(String s, SessionManager.ContentResponse<CustomListRequest.CustomListResponse> contentResponse) {

  }

  /**
   * Adds no offline saving: the caller's callback goes straight to the parent, so audio and
   * subtitle results are not written to disk here.
   */
  @Override
  public void requestAudioAndSubtitles(int sphitemId, int sphitemPart, String mediaUrl, int audioSelection, int subtitlesGroupName, SessionManager.ContentResponse<AudioSubtitlesContents> contentResponse) {
   // The last two selections are passed to the parent in the same order.
   super.requestAudioAndSubtitles(sphitemId,sphitemPart,mediaUrl,audioSelection,subtitlesGroupName,contentResponse);
  }

  // Intentionally does nothing; the response is never called.
  public void requestCategoriesContent(String s, SessionManager.ContentResponse<Page> contentResponse) {

  }

  /**
   * On success, saves the feature list under a key that includes the product id. For example,
   * product 42 gives {"requestFeatureContent","42"}, so each product id gets its own file.
   */
  @Override
  public void requestFeatureContent(int parentProductId, SessionManager.ContentResponse<ArrayList<Feature>> contentResponse) {
   super.requestFeatureContent(parentProductId,new SessionManager.ContentResponse<ArrayList<Feature>>() {
    @Override
    public void onSuccess(ArrayList<Feature> result, SessionManager.RequestType requestType) {
     String[] keys = new String[]{"requestFeatureContent",""+parentProductId};
     downloadContent(keys,result);
     contentResponse.onSuccess(result,requestType);
    }
    @Override
    public void onUpdate(ArrayList<Feature> result, SessionManager.RequestType requestType) {
     contentResponse.onUpdate(result,requestType);
    }

    @Override
    public void onFailure(SessionManager.ErrorType errorType, String errorString, int code, Exception e, SessionManager.RequestType requestType) {
     contentResponse.onFailure(errorType,errorString,code,e,requestType);
    }
   });

  }

  // Intentionally does nothing; the response is never called.
  public void requestPlaylistContent(String s, int i, int i1, boolean b, SessionManager.ContentResponse<ArrayList<BaseItem>> contentResponse) {

  }

  /**
   * The key holds all three arguments as text. A null itemId or selection becomes the string
   * "null", and the selection contributes its toString form.
   */
  @Override
  public void requestImage(String imageTypeName, Integer itemId, ContentManager.ImageSelection imageSelection, SessionManager.ContentResponse<ImageContent> contentResponse) {
  super.requestImage(imageTypeName,itemId,imageSelection,new SessionManager.ContentResponse<ImageContent>() {
   @Override
   public void onSuccess(ImageContent result, SessionManager.RequestType requestType) {
    String[] keys = new String[]{"requestImage",""+imageTypeName,""+itemId,""+imageSelection};
    downloadContent(keys,result);
    contentResponse.onSuccess(result,requestType);
   }

   @Override
   public void onUpdate(ImageContent result, SessionManager.RequestType requestType) {
    contentResponse.onUpdate(result,requestType);
   }

   @Override
   public void onFailure(SessionManager.ErrorType errorType, String errorString, int code, Exception e, SessionManager.RequestType requestType) {
    contentResponse.onFailure(errorType,errorString,code,e,requestType);
   }
  });
  }

  /**
   * On success, saves the metadata under {"requestMetadata", id}, so each item id maps to one file
   * that a later fetch of the same id overwrites.
   */
  @Override
  public void requestMetadata(int sphitemId, SessionManager.ContentResponse<Metadata> contentResponse) {
   super.requestMetadata(sphitemId, new SessionManager.ContentResponse<Metadata>() {
    @Override
    public void onSuccess(Metadata result, SessionManager.RequestType requestType) {
     String[] keys = new String[]{"requestMetadata",""+sphitemId};
     downloadContent(keys,result);
     contentResponse.onSuccess(result,requestType);
    }
    @Override
    public void onUpdate(Metadata result, SessionManager.RequestType requestType) {
     contentResponse.onUpdate(result,requestType);
    }

    @Override
    public void onFailure(SessionManager.ErrorType errorType, String errorString, int code, Exception e, SessionManager.RequestType requestType) {
     contentResponse.onFailure(errorType,errorString,code,e,requestType);
    }
   });
  }

  /**
   * Same pattern as metadata, keyed {"requestBaseItem", id}. Only onSuccess writes to disk.
   */
  @Override
  public void requestBaseItem(int sphitemId, SessionManager.ContentResponse<BaseItem> contentResponse) {
   super.requestBaseItem(sphitemId, new SessionManager.ContentResponse<BaseItem>() {
    @Override
    public void onSuccess(BaseItem result, SessionManager.RequestType requestType) {
     String[] keys = new String[]{"requestBaseItem",""+sphitemId};
     downloadContent(keys,result);
     contentResponse.onSuccess(result,requestType);
    }

    @Override
    public void onUpdate(BaseItem result, SessionManager.RequestType requestType) {
     contentResponse.onUpdate(result,requestType);
    }

    @Override
    public void onFailure(SessionManager.ErrorType errorType, String errorString, int code, Exception e, SessionManager.RequestType requestType) {
     contentResponse.onFailure(errorType,errorString,code,e,requestType);
    }
   });
  }


  /**
   * Unlike the request methods, this works synchronously: it saves the parent's ImageContent under
   * keys from the movie id and the vertical flag, then returns that same object. baseItem must be
   * non-null because getMovieId is called on it.
   */
  @Override
  public ImageContent getImageContent(BaseItem baseItem, boolean vertical) {
   ImageContent ic = super.getImageContent(baseItem, vertical);
   String[] keys = new String[]{"getImageContent",""+baseItem.getMovieId(),""+vertical};
   downloadContent(keys,ic);
   return ic;
  }

  /**
   * Shared write step for every save above. It serializes the object with FileUtility and writes
   * it to the path derived from the keys and the base directory, so equal key arrays always target
   * the same file.
   */
  public void downloadContent(String[] keys, Object object) {
   FileUtility.writeFile(OfflineContentManager.getLocalFilename(keys,mBaseDir),FileUtility.serializeObject(object),false);

  }

  /**
   * A null or empty URL returns "" without touching disk. Otherwise the URL is mapped to a path
   * under the base directory, missing parent folders are created, and the file is downloaded
   * there. The original remote URL is returned, not the local path.
   */
  @Override
  public String getImageUrl(String url) {
   if(url==null||url.equals(""))
    return "";
    String destination = OfflineContentManager.convertUrlToLocal(url,false,mBaseDir);
    File f = new File(destination);
    f.getParentFile().mkdirs();
    Utility.downloadFile(url,destination);
    return url;
  }
 }
