/*
 * Records from the microphone to one file per call. For WAV, recordChat opens the file, writes a
 * header with length 0 and starts an AudioRecord. Each periodic notification from it reads one
 * period of PCM, appends it and counts the bytes in mPayloadSize. stopRecord then stops the
 * recorder, rewrites the header with the real length and closes the file. For AMR, MediaRecorder
 * writes the file itself. recordChat and getAudioByte both call stopRecord first, so any running
 * recording is finished before a new one starts or a file is read.
 */
package com.eltelix.partybuildingredcloud.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 录音到文件。
 * 不压缩时用 AudioRecord 录 16kHz、16 位、单声道 PCM，写成 WAV 文件；
 * 压缩时用 MediaRecorder 录 AMR（3gp 封装）。
 * 同一时间只录一个文件，开始新的录音会先结束上一个。
 */
public class ExtAudioRecorder {

    private static final int SAMPLE_RATE = 16000;
    private static final short CHANNELS = 1;
    private static final short BITS_PER_SAMPLE = 16;
    /**
     * 每隔多少毫秒从 AudioRecord 读取一次数据
     */
    private static final int TIMER_INTERVAL = 120;
    /**
     * WAV 文件头的长度
     */
    private static final int WAV_HEADER_SIZE = 44;

    /**
     * Fixed per instance when getInstanse creates it; each call to getInstanse returns a new
     * recorder, so instances share no state.
     */
    private final boolean mCompressed;

    private AudioRecord mAudioRecord;
    private RandomAccessFile mWavFile;
    private byte[] mBuffer;
    /**
     * Number of PCM bytes written after the header; it becomes the header's data length at stop.
     */
    private int mPayloadSize;

    private MediaRecorder mMediaRecorder;

    /**
     * @param recordingCompressed true 录 AMR，false 录 WAV
     */
    public static ExtAudioRecorder getInstanse(boolean recordingCompressed) {
        return new ExtAudioRecorder(recordingCompressed);
    }

    private ExtAudioRecorder(boolean recordingCompressed) {
        mCompressed = recordingCompressed;
    }

    /**
     * 开始录音，写入 dirPath + fileName（已存在的同名文件会被覆盖）
     *
     * @param dirPath  目录，以分隔符结尾，例如 "/sdcard/"
     * @param fileName 文件名，例如 "upload_media.wav"
     */
    public void recordChat(String dirPath, String fileName) {
        stopRecord();
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String filePath = new File(dir, fileName).getPath();
        try {
            if (mCompressed) {
                startCompressed(filePath);
            } else {
                startUncompressed(filePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopRecord();
        }
    }

    private void startCompressed(String filePath) throws IOException {
        mMediaRecorder = new MediaRecorder();
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // MediaRecorder needs the output format before the encoder and the output file, and all
        // three before prepare.
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mMediaRecorder.setOutputFile(filePath);
        mMediaRecorder.prepare();
        mMediaRecorder.start();
    }

    private void startUncompressed(String filePath) throws IOException {
        // 2 bytes per frame for one 16-bit channel.
        int bytesPerFrame = CHANNELS * BITS_PER_SAMPLE / 8;
        // 每个通知周期的帧数，例如 16000Hz、120ms 为 1920 帧（3840 字节）
        int framePeriod = SAMPLE_RATE * TIMER_INTERVAL / 1000;
        // 缓冲区放得下两个周期，且不小于系统要求的最小值
        int bufferSize = framePeriod * 2 * bytesPerFrame;
        int minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (bufferSize < minBufferSize) {
            // For example, a minimum of 10000 bytes gives a period of 10000 / 4 = 2500 frames,
            // keeping the buffer at two periods.
            bufferSize = minBufferSize;
            framePeriod = bufferSize / (2 * bytesPerFrame);
        }
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // One period, for example 1920 frames × 2 = 3840 bytes, which is what each notification
        // reads.
        mBuffer = new byte[framePeriod * bytesPerFrame];

        mWavFile = new RandomAccessFile(filePath, "rw");
        // Truncation keeps data from a longer earlier recording in the same file from remaining
        // after the new data.
        mWavFile.setLength(0);
        mPayloadSize = 0;
        // 先写一个数据长度为 0 的文件头，结束录音时再填上真实长度
        writeWavHeader(mWavFile, 0);

        // A notification arrives after every framePeriod frames recorded, and each one drives a
        // read in mUpdateListener.
        mAudioRecord.setRecordPositionUpdateListener(mUpdateListener);
        mAudioRecord.setPositionNotificationPeriod(framePeriod);
        mAudioRecord.startRecording();
    }

    /**
     * 每录满一个周期，把这段 PCM 数据追加到文件中
     */
    private final AudioRecord.OnRecordPositionUpdateListener mUpdateListener = new AudioRecord.OnRecordPositionUpdateListener() {
        @Override
        public void onPeriodicNotification(AudioRecord recorder) {
            // Callbacks from a recorder that has since been replaced, or arriving after the file
            // is closed, are dropped so they cannot write into the wrong file.
            if (recorder != mAudioRecord || mWavFile == null) {
                return;
            }
            int read = recorder.read(mBuffer, 0, mBuffer.length);
            if (read > 0) {
                try {
                    mWavFile.write(mBuffer, 0, read);
                    mPayloadSize += read;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onMarkerReached(AudioRecord recorder) {
        }
    };

    /**
     * 结束录音并关闭文件（WAV 文件写好文件头中的长度）。没有在录音时什么也不做。
     */
    public void stopRecord() {
        if (mAudioRecord != null) {
            // The listener is cleared first so that no further periodic reads run while the
            // recorder is stopped and the header is rewritten.
            mAudioRecord.setRecordPositionUpdateListener(null);
            try {
                mAudioRecord.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mAudioRecord.release();
            mAudioRecord = null;
        }
        if (mWavFile != null) {
            try {
                // Rewinds to offset 0 to overwrite the placeholder header with the real sizes; for
                // example, one second of audio is 32000 data bytes.
                mWavFile.seek(0);
                writeWavHeader(mWavFile, mPayloadSize);
                mWavFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mWavFile = null;
        }
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                // 刚开始就结束时没有录到数据，stop 会抛出异常
                e.printStackTrace();
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * 结束当前录音，并读出录音文件的全部内容
     *
     * @param filePath 录音文件的完整路径
     * @return 文件内容，读取失败时为 null
     */
    public byte[] getAudioByte(String filePath) {
        stopRecord();
        File file = new File(filePath);
        DataInputStream in = null;
        try {
            // The whole file is read into one array sized from its length; readFully throws
            // EOFException if the file turns out shorter.
            byte[] data = new byte[(int) file.length()];
            in = new DataInputStream(new FileInputStream(file));
            in.readFully(data);
            return data;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 在文件当前位置写 44 字节的 PCM WAV 文件头（多字节数值为小端序）
     */
    private static void writeWavHeader(RandomAccessFile file, int payloadSize) throws IOException {
        // 16000 × 1 × 16 / 8 = 32000 bytes per second, and blockAlign is 2 bytes per frame.
        int byteRate = SAMPLE_RATE * CHANNELS * BITS_PER_SAMPLE / 8;
        short blockAlign = (short) (CHANNELS * BITS_PER_SAMPLE / 8);
        file.writeBytes("RIFF");
        // RandomAccessFile writes big-endian, so each number is byte-reversed to little-endian.
        // The RIFF size is the file length minus 8, that is 36 + payloadSize.
        file.writeInt(Integer.reverseBytes(WAV_HEADER_SIZE - 8 + payloadSize));
        file.writeBytes("WAVE");
        file.writeBytes("fmt ");
        // 16 is the size of the fmt chunk, and the 1 written next is the PCM format code.
        file.writeInt(Integer.reverseBytes(16));
        file.writeShort(Short.reverseBytes((short) 1));
        file.writeShort(Short.reverseBytes(CHANNELS));
        file.writeInt(Integer.reverseBytes(SAMPLE_RATE));
        file.writeInt(Integer.reverseBytes(byteRate));
        file.writeShort(Short.reverseBytes(blockAlign));
        file.writeShort(Short.reverseBytes(BITS_PER_SAMPLE));
        file.writeBytes("data");
        file.writeInt(Integer.reverseBytes(payloadSize));
    }
}
