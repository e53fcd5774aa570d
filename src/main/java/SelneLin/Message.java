/*
 * A plain data struct for a message: a MessageKey, an array of Property entries, an int of
 * options, a reply-to string and a text body. All fields are public and mirrored by getters and
 * setters. The setters store references as given, so an array passed to setProps stays shared with
 * the caller. MessageHelper writes and reads the fields in declaration order.
 */
package SelneLin;

import org.omg.CORBA.portable.IDLEntity;

public final class Message implements IDLEntity
{
  /**
   * With the no-argument constructor every reference stays null and options stays 0 until set.
   */
  public SelneLin.MessageKey key = null;
  public SelneLin.Property[] props = null;
  public int options = (int)0;
  public String replyTo = null;
  public String text = null;

  // Constructors
  public Message ()
  {
  } // ctor

  public Message (SelneLin.MessageKey _key, SelneLin.Property[] _props, int _options, String _replyTo, String _text)
  {
    key = _key;
    props = _props;
    options = _options;
    replyTo = _replyTo;
    text = _text;
  } // ctor

  // Properties methods
  public void setKey (SelneLin.MessageKey key)
  {
    this.key = key;
  }
  public SelneLin.MessageKey getKey ()
  {
    return this.key;
  }
  public void setProps (SelneLin.Property[] props)
  {
    this.props = props;
  }
  public SelneLin.Property[] getProps ()
  {
    return this.props;
  }
  public void setOptions (int options)
  {
    this.options = options;
  }
  public int getOptions ()
  {
    return this.options;
  }
  public void setReplyTo (String replyTo)
  {
    this.replyTo = replyTo;
  }
  public String getReplyTo ()
  {
    return this.replyTo;
  }
  public void setText (String text)
  {
    this.text = text;
  }
  public String getText ()
  {
    return this.text;
  }
} // class Message
