/*
 * Decodes one SCTE-35 splice_info_section from a metadata buffer into an ExoPlayer Metadata that
 * holds the splice command. A bit reader parses the fixed header for the pts_adjustment, command
 * length and command type. A byte reader over the same bytes, moved past that header, then parses
 * the command body. The timestamp adjuster persists across calls and is rebuilt when the buffer's
 * subsample offset changes; it maps splice PTS values to playback positions. Unknown command types
 * give an empty Metadata.
 */
package app.scte35;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import media.BitReader;
import media.ByteReader;
import media.PtsAdjuster;

import metadata.BufferMetadataDecoder;
import metadata.MetadataBuffer;

public final class SpliceInfoDecoder extends BufferMetadataDecoder {
    /**
     * Byte reader for the command body; it is reset on each decode to the same array and limit as
     * bitReader, and the two keep independent positions.
     */
    public final ByteReader parsableBytes;
    public PtsAdjuster timestampAdjuster;
    public final BitReader bitReader;

    @Override
    public final Metadata decode(MetadataBuffer inputBuffer, ByteBuffer byteBuffer) {
        // The adjuster is rebuilt on the first buffer and whenever the buffer's subsample offset
        // no longer matches the adjuster's, so the mapping follows the current offset; otherwise
        // it is reused.
        if (this.timestampAdjuster == null || inputBuffer.subsampleOffsetUs != this.timestampAdjuster.timestampOffsetUs()) {
            this.timestampAdjuster = new PtsAdjuster(inputBuffer.timeUs);
            long l = inputBuffer.subsampleOffsetUs;
            PtsAdjuster adjuster = this.timestampAdjuster;
            adjuster.adjustSampleTimestamp(inputBuffer.timeUs - l);
        }
        byte[] byArray = byteBuffer.array();
        int nLimit = byteBuffer.limit();

        this.parsableBytes.reset(byArray, nLimit);
        this.bitReader.reset(byArray, nLimit);
        // Skips table_id (8), section_syntax_indicator and private_indicator (1 each), reserved
        // (2), section_length (12), protocol_version (8), encrypted_packet (1) and
        // encryption_algorithm (6): 39 bits.
        this.bitReader.skipBits(39);
        // The 33-bit pts_adjustment is read as its top bit shifted up by 32, OR the low 32 bits
        // masked as unsigned, because readBits returns an int.
        long l = (long) this.bitReader.readBits(1) << 32 | (this.bitReader.readBits(32) & 0xFFFFFFFFL);
        // Skips cw_index (8) and tier (12).
        this.bitReader.skipBits(20);
        int spliceCommandLength = this.bitReader.readBits(12);
        int spliceCommandType = this.bitReader.readBits(8);
        // The header is 39 + 33 + 20 + 12 + 8 = 112 bits, exactly 14 bytes, so this puts the byte
        // reader on the first byte of the command.
        this.parsableBytes.skipBytes(14);
        SpliceCommand command = null;
        // Type codes follow SCTE-35: 0 splice_null, 4 splice_schedule, 5 splice_insert, 6
        // time_signal, 255 private_command.
        switch (spliceCommandType) {
            case 0: {
                command = new SpliceNullCommand();
                break;
            }
            case 4: {
                ByteReader sectionData = this.parsableBytes;
                int spliceCount = sectionData.readUnsignedByte();
                ArrayList<SpliceScheduleCommand.Event> events = new ArrayList<>(spliceCount);
                for (int i = 0; i < spliceCount; i++) {
                    long spliceEventId = sectionData.readUnsignedInt();
                    // Only the top bit of this byte is the cancel flag; the other seven bits are
                    // reserved.
                    boolean spliceEventCancelIndicator = (sectionData.readUnsignedByte() & 0x80) != 0;
                    ArrayList<SpliceScheduleCommand.ComponentSplice> componentSplices = new ArrayList<>();
                    boolean autoReturn;
                    long breakDurationUs;
                    int uniqueProgramId;
                    boolean outOfNetworkIndicator;
                    boolean programSpliceFlag;
                    long utcSpliceTime;
                    int availNum;
                    int availsExpected;
                    // A cancelled event carries no further fields, so nothing more is read for it
                    // and every field takes its unset or zero default.
                    if (!spliceEventCancelIndicator) {
                        int headerByte = sectionData.readUnsignedByte();
                        // Flag byte: 0x80 is out_of_network, 0x40 program_splice and 0x20
                        // duration; the lower bits are reserved here.
                        outOfNetworkIndicator = (headerByte & 0x80) != 0;
                        programSpliceFlag = (headerByte & 0x40) != 0;
                        boolean durationFlag = (headerByte & 0x20) != 0;
                        // A program-wide splice has one 32-bit utc_splice_time;
                        // -9223372036854775807 is Long.MIN_VALUE + 1, ExoPlayer's unset-time
                        // marker.
                        utcSpliceTime = programSpliceFlag ? sectionData.readUnsignedInt() : -9223372036854775807L;
                        // Without a program-wide time, each component gives its own tag and UTC
                        // time.
                        if (!programSpliceFlag) {
                            int componentCount = sectionData.readUnsignedByte();
                            componentSplices = new ArrayList<>(componentCount);
                            for (int j = 0; j < componentCount; j++) {
                                int componentTag = sectionData.readUnsignedByte();
                                long componentUtcSpliceTime = sectionData.readUnsignedInt();
                                componentSplices.add(new SpliceScheduleCommand.ComponentSplice(componentTag, componentUtcSpliceTime, null));
                            }
                        }
                        if (durationFlag) {
                            // auto_return is the top bit and bit 0 is the 33rd duration bit. For
                            // example, 2,700,000 ticks * 1000 / 90 = 30,000,000 µs (30 seconds);
                            // multiplying first keeps precision, and the largest 33-bit value
                            // times 1000 still fits in a long.
                            long firstByte = sectionData.readUnsignedByte();
                            autoReturn = (firstByte & 0x80L) != 0L;
                            // 33-bit duration in 90 kHz ticks, converted to microseconds
                            breakDurationUs = ((firstByte & 1L) << 32 | sectionData.readUnsignedInt()) * 1000L / 90L;
                        } else {
                            autoReturn = false;
                            breakDurationUs = -9223372036854775807L;
                        }
                        // unique_program_id (16 bits), avail_num and avails_expected (8 bits each)
                        // end every uncancelled event.
                        uniqueProgramId = sectionData.readUnsignedShort();
                        availNum = sectionData.readUnsignedByte();
                        availsExpected = sectionData.readUnsignedByte();
                    } else {
                        outOfNetworkIndicator = false;
                        programSpliceFlag = false;
                        utcSpliceTime = -9223372036854775807L;
                        autoReturn = false;
                        breakDurationUs = -9223372036854775807L;
                        uniqueProgramId = 0;
                        availNum = 0;
                        availsExpected = 0;
                    }
                    events.add(new SpliceScheduleCommand.Event(spliceEventId, spliceEventCancelIndicator, outOfNetworkIndicator,
                            programSpliceFlag, componentSplices, utcSpliceTime, autoReturn, breakDurationUs, uniqueProgramId,
                            availNum, availsExpected));
                }
                // Events keep stream order; a splice_count of 0 gives an empty list.
                command = new SpliceScheduleCommand(events);
                break;
            }
            case 5: {
                ByteReader sectionData = this.parsableBytes;
                // Non-null here, because decode sets the adjuster before the switch.
                PtsAdjuster adjuster = this.timestampAdjuster;
                long spliceEventId = sectionData.readUnsignedInt();
                boolean spliceEventCancelIndicator = (sectionData.readUnsignedByte() & 0x80) != 0;
                List<SpliceInsertCommand.ComponentSplice> componentSplices = Collections.emptyList();
                int uniqueProgramId;
                boolean autoReturn;
                int availsExpected;
                long breakDurationUs;
                int availNum;
                boolean outOfNetworkIndicator;
                long programSplicePts;
                boolean spliceImmediateFlag;
                boolean programSpliceFlag;
                if (!spliceEventCancelIndicator) {
                    int headerByte = sectionData.readUnsignedByte();
                    outOfNetworkIndicator = (headerByte & 0x80) != 0;
                    programSpliceFlag = (headerByte & 0x40) != 0;
                    boolean durationFlag = (headerByte & 0x20) != 0;
                    // splice_insert adds 0x10, splice_immediate_flag: the splice happens at once,
                    // so no splice_time is read.
                    spliceImmediateFlag = (headerByte & 0x10) != 0;
                    // A splice_time is present only for a program splice that is not immediate,
                    // and parseSpliceTime reads it given pts_adjustment l.
                    programSplicePts = programSpliceFlag && !spliceImmediateFlag
                            ? TimeSignalCommand.parseSpliceTime(sectionData, l)
                            : -9223372036854775807L;
                    if (!programSpliceFlag) {
                        int componentCount = sectionData.readUnsignedByte();
                        ArrayList<SpliceInsertCommand.ComponentSplice> components = new ArrayList<>(componentCount);
                        for (int i = 0; i < componentCount; i++) {
                            int componentTag = sectionData.readUnsignedByte();
                            long componentSplicePts;
                            // Component times follow the same rule and are skipped when the splice
                            // is immediate.
                            if (!spliceImmediateFlag) {
                                componentSplicePts = TimeSignalCommand.parseSpliceTime(sectionData, l);
                            } else {
                                componentSplicePts = -9223372036854775807L;
                            }
                            // Each component keeps both its raw PTS and its adjusted playback
                            // position.
                            components.add(new SpliceInsertCommand.ComponentSplice(componentTag, componentSplicePts,
                                    adjuster.adjustTsTimestamp(componentSplicePts), null));
                        }
                        componentSplices = components;
                    }
                    if (durationFlag) {
                        long firstByte = sectionData.readUnsignedByte();
                        autoReturn = (firstByte & 0x80L) != 0L;
                        // 33-bit duration in 90 kHz ticks, converted to microseconds
                        breakDurationUs = ((firstByte & 1L) << 32 | sectionData.readUnsignedInt()) * 1000L / 90L;
                    } else {
                        autoReturn = false;
                        breakDurationUs = -9223372036854775807L;
                    }
                    uniqueProgramId = sectionData.readUnsignedShort();
                    availNum = sectionData.readUnsignedByte();
                    availsExpected = sectionData.readUnsignedByte();
                } else {
                    programSplicePts = -9223372036854775807L;
                    outOfNetworkIndicator = false;
                    programSpliceFlag = false;
                    spliceImmediateFlag = false;
                    autoReturn = false;
                    breakDurationUs = -9223372036854775807L;
                    uniqueProgramId = 0;
                    availNum = 0;
                    availsExpected = 0;
                }
                // For a component splice, componentSplices holds the per-component times and
                // programSplicePts stays unset.
                command = new SpliceInsertCommand(spliceEventId, spliceEventCancelIndicator, outOfNetworkIndicator,
                        programSpliceFlag, spliceImmediateFlag, programSplicePts, adjuster.adjustTsTimestamp(programSplicePts),
                        componentSplices, autoReturn, breakDurationUs, uniqueProgramId, availNum, availsExpected);
                break;
            }
            case 6: {
                ByteReader sectionData = this.parsableBytes;
                PtsAdjuster adjuster = this.timestampAdjuster;
                // time_signal is a lone splice_time; its PTS, read with pts_adjustment l, is
                // mapped to a playback position.
                long ptsTime = TimeSignalCommand.parseSpliceTime(sectionData, l);
                long playbackPositionUs = adjuster.adjustTsTimestamp(ptsTime);
                command = new TimeSignalCommand(ptsTime, playbackPositionUs);
                break;
            }
            case 255: {
                ByteReader sectionData = this.parsableBytes;
                long identifier = sectionData.readUnsignedInt();
                // The 4-byte identifier counts toward splice_command_length, so a length of 10
                // leaves 6 private bytes.
                int privateLength = spliceCommandLength - 4;
                byte[] privateBytes = new byte[privateLength];
                sectionData.readBytes(privateBytes, 0, privateLength);
                command = new PrivateCommand(identifier, privateBytes, l);
                break;
            }
            default:
                command = null;
        }

        // An unsupported command type still yields a Metadata, with no entries.
        Metadata m2 = command == null ? new Metadata() : new Metadata(command);
        return m2;
    }

    public SpliceInfoDecoder() {
        this.parsableBytes = new ByteReader();
        this.bitReader = new BitReader();
    }

}
