/*
 * Track selection fixed to a single track of a group, keeping a caller-given selection reason and
 * data. The constructor passes a one-element index array to BaseTrackSelection. When that track's
 * sample MIME type contains "video" in any letter case, its bitrate goes to DebugDataProvider. The
 * selected index is always 0 and updateSelectedTrack does nothing, so the choice never changes
 * during playback.
 */
package com.draratro.exoplayer;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;
import com.draratro.exoplayer.debug.DebugDataProvider;

import java.util.List;

@Deprecated
public final class SonyFixedTrackSelection extends BaseTrackSelection {

    /** Creates a selection that only selects the specified index. */
    public SonyFixedTrackSelection(TrackGroup group, int track) {
      // Chains down with trackType C.TRACK_TYPE_DEFAULT, reason C.SELECTION_REASON_UNKNOWN and
      // null data.
      this(group, track, C.TRACK_TYPE_DEFAULT);
    }

    public SonyFixedTrackSelection(TrackGroup group, int track, int trackType) {
      this(group, track, trackType, C.SELECTION_REASON_UNKNOWN, null);
    }

    /**
     * @param data Optional data associated with the selection.
     */
    public SonyFixedTrackSelection(TrackGroup group, int track, int trackType, int selectionReason, Object data) {
      // The index array has one entry, so getFormat(0) here and index 0 below both refer to the
      // given track.
      super(group, new int[] {track}, trackType);
      this.reason = selectionReason;
      this.data = data;

      Format format = getFormat(0);
      // A format without a sample MIME type is not reported.
      if (format != null && format.sampleMimeType != null
          && format.sampleMimeType.toLowerCase().contains("video")) {
        DebugDataProvider.instance.updateDownloadingBitrate(format.bitrate);
      }
    }

    @Override
    public int getSelectionReason() {
      return reason;
    }

    @Override
    public Object getSelectionData() {
      return data;
    }

    @Override
    public int getSelectedIndex() {
      // Index 0 is the only track this selection holds.
      return 0;
    }

    @Override
    public void updateSelectedTrack(
        long playbackPositionUs,
        long bufferedDurationUs,
        long availableDurationUs,
        List<? extends MediaChunk> queue,
        MediaChunkIterator[] mediaChunkIterators) {
      // Do nothing.
    }

    private final int reason;
    private final Object data;

  }
