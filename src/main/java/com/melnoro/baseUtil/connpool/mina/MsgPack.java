package com.melnoro.baseUtil.connpool.mina;

import java.nio.charset.Charset;

/**
 * 报文包：定长报文头 + 报文体。默认报文头是左补0的十进制报文体字节数（如"0005"+"hello"），
 * 其他格式的协议可继承本类并重写getMsgBodyLen/getMsgBytes。
 */
public class MsgPack {

    private static final Charset ASCII = Charset.forName("US-ASCII");

    private int headSize;
    private byte[] msgHead;
    private Object msgObject;

    /** 用于解码：由setMsgHead/setMsgObject填充 */
    public MsgPack() {
    }

    /**
     * 用于发送：报文头在编码时按报文体长度生成
     *
     * @param headSize  报文头长度
     * @param msgObject 报文体，String（按协议字符集编码）或byte[]
     */
    public MsgPack(int headSize, Object msgObject) {
        this.headSize = headSize;
        this.msgObject = msgObject;
    }

    public byte[] getMsgHead() {
        return msgHead;
    }

    public void setMsgHead(byte[] msgHead) {
        this.msgHead = msgHead;
        this.headSize = msgHead == null ? 0 : msgHead.length;
    }

    /** 解码后为byte[] */
    public Object getMsgObject() {
        return msgObject;
    }

    public void setMsgObject(Object msgObject) {
        this.msgObject = msgObject;
    }

    /** 报文体长度，报文头不是数字时返回-1 */
    public int getMsgBodyLen() {
        if (msgHead == null) {
            return -1;
        }
        try {
            int len = Integer.parseInt(new String(msgHead, ASCII).trim());
            return len < 0 ? -1 : len;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** 报文总长度（估算，用于分配缓冲区） */
    public int getMsgLength() {
        int body = msgObject instanceof byte[] ? ((byte[]) msgObject).length
                : msgObject == null ? 0 : String.valueOf(msgObject).length();
        return headSize + body;
    }

    /** 报文头 + 报文体的字节 */
    public byte[] getMsgBytes(Charset charset) {
        byte[] body = msgObject instanceof byte[] ? (byte[]) msgObject
                : msgObject == null ? new byte[0] : String.valueOf(msgObject).getBytes(charset);
        byte[] head = msgHead;
        if (head == null) {
            String len = String.valueOf(body.length);
            if (len.length() > headSize) {
                throw new IllegalArgumentException("报文体过长：" + body.length + "字节，报文头仅" + headSize + "位");
            }
            StringBuilder sb = new StringBuilder();
            for (int i = len.length(); i < headSize; i++) {
                sb.append('0');
            }
            head = sb.append(len).toString().getBytes(ASCII);
        }
        byte[] all = new byte[head.length + body.length];
        System.arraycopy(head, 0, all, 0, head.length);
        System.arraycopy(body, 0, all, head.length, body.length);
        return all;
    }
}
