/*
 * Renders an HTML detail page for one approval flow, named by the request's flowId parameter.
 * Static page text is loaded once from a serialized data file into _jspx_html_data, and
 * _jspService writes those chunks in index order, with dynamic values printed between them. The
 * CommandContext request attribute supplies the locale and language id, which pick the label
 * strings and the description rows. The page shows the flow and its flow type, then one block per
 * flow state and one per transition. Each description falls back to language id "-1" when the
 * request language has none.
 */
package tools.ubf_0005fapprovals;

import com.ibm.commerce.beans.DataBeanManager;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.ubf.beans.FlowDataBean;
import com.ibm.commerce.ubf.beans.FlowDescriptionDataBean;
import com.ibm.commerce.ubf.beans.FlowStateDescriptionDataBean;
import com.ibm.commerce.ubf.beans.FlowStateRelDataBean;
import com.ibm.commerce.ubf.beans.FlowStateRelListBean;
import com.ibm.commerce.ubf.beans.FlowTypeDataBean;
import com.ibm.commerce.ubf.beans.FlowTypeDescriptionDataBean;
import com.ibm.commerce.ubf.beans.TransitionDataBean;
import com.ibm.commerce.ubf.beans.TransitionDescriptionDataBean;
import com.ibm.commerce.ubf.beans.TransitionListBean;
import com.ibm.commerce.ubf.objects.FlowAccessBean;
import com.ibm.commerce.ubf.objects.FlowDescriptionAccessBean;
import com.ibm.commerce.ubf.objects.FlowStateDescriptionAccessBean;
import com.ibm.commerce.ubf.objects.FlowStateRelAccessBean;
import com.ibm.commerce.ubf.objects.FlowTypeAccessBean;
import com.ibm.commerce.ubf.objects.FlowTypeDescriptionAccessBean;
import com.ibm.commerce.ubf.objects.TransitionAccessBean;
import com.ibm.commerce.ubf.objects.TransitionDescriptionAccessBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.Locale;

import javax.ejb.ObjectNotFoundException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.JasperException;
import org.apache.jasper.runtime.HttpJspBase;

public class _FlowAdminDetail_jsp_0 extends HttpJspBase {

  /**
   * Rows of static page text, written whole and in index order by _jspService; null until
   * _jspx_init has run.
   */
  static char[][] _jspx_html_data = null;
  static final String fHeader = "";

  public _FlowAdminDetail_jsp_0( ) {
  }

  /**
   * Set only after _jspx_init returns normally, so a failed load leaves it false and the next
   * request tries the load again.
   */
  private static volatile boolean _jspx_inited = false;
  /**
   * Makes setBooleanIgnoreException read the init parameter on the first request only; later calls
   * return at once.
   */
  private static boolean checkedAttributeIgnoreException = false;
  /**
   * Starts true and becomes false only when the jsp.repeatTag.ignoreException init parameter
   * equals "true", ignoring case.
   */
  private static boolean throwException = true;

  // loads the static page text from the serialized data file next to this class
  public final void _jspx_init() throws JasperException {
    ObjectInputStream oin = null;
    try {
      // The resource is found through this class's class loader, so the data file must sit on the
      // classpath under the same package path as the class.
      InputStream fin = this.getClass().getClassLoader()
          .getResourceAsStream("tools/ubf_0005fapprovals/_FlowAdminDetail_jsp_0.dat");
      oin = new ObjectInputStream(fin);
      // The stream must hold a single char[][] object; any read, cast or missing-resource failure
      // lands in the catch below and becomes a JasperException.
      _jspx_html_data = (char[][]) oin.readObject();
    } catch (Exception ex) {
      throw new JasperException("Unable to open data file");
    } finally {
      // The stream is closed only if it was built; a failure while closing is ignored, since the
      // data has already been read by then.
      if (oin != null) {
        try {
          oin.close();
        } catch (IOException ignore) {
        }
      }
    }
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;

    // Runs before the try block, so the init parameter is checked even on a request whose page
    // setup later fails.
    setBooleanIgnoreException();

    try {
      // Loads the static text lazily on the first request, before any chunk of _jspx_html_data is
      // written.
      if (_jspx_inited == false) {
        _jspx_init();
        _jspx_inited = true;
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=Cp1252");
      // No session is requested, and output goes through an 8192-character buffer that
      // auto-flushes when full.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", false, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();


    // Static chunks 0 to 18 make up the start of the page and are written before any response
    // header below is changed.
    out.write(_jspx_html_data[0]);
    out.write(_jspx_html_data[1]);
    out.write(_jspx_html_data[2]);
    out.write(_jspx_html_data[3]);
    out.write(_jspx_html_data[4]);
    out.write(_jspx_html_data[5]);
    out.write(_jspx_html_data[6]);
    out.write(_jspx_html_data[7]);
    out.write(_jspx_html_data[8]);
    out.write(_jspx_html_data[9]);
    out.write(_jspx_html_data[10]);
    out.write(_jspx_html_data[11]);
    out.write(_jspx_html_data[12]);
    out.write(_jspx_html_data[13]);
    out.write(_jspx_html_data[14]);
    out.write(_jspx_html_data[15]);
    out.write(_jspx_html_data[16]);
    out.write(_jspx_html_data[17]);
    out.write(_jspx_html_data[18]);
    // Replaces the Cp1252 content type set during page setup with UTF-8.
    response.setContentType( "text/html;charset=UTF-8");
    out.write(_jspx_html_data[19]);
    response.setHeader( "Pragma", "No-cache");
    out.write(_jspx_html_data[20]);
    response.setDateHeader( "Expires", 0L);
    out.write(_jspx_html_data[21]);
    response.setHeader( "Cache-Control", "no-cache");
    out.write(_jspx_html_data[22]);
    out.write(_jspx_html_data[23]);
    out.write(_jspx_html_data[24]);

// This local variable shadows the static field of the same name; the flowId default below reads
// this local.
String fHeader = new String("");
Locale locale = null;
Hashtable nls = null;

String fLanguageId = null;; 

String flowId = request.getParameter("flowId");

// The CommandContext attribute provides the locale and the language id; when it is absent, locale
// stays null and is passed on to the NLS and CSS lookups as null.
CommandContext cmdContext = (CommandContext)request.getAttribute("CommandContext");
if( cmdContext != null ) {
	locale = cmdContext.getLocale();
	cmdContext.getStoreId().toString();
	fLanguageId = cmdContext.getLanguageId().toString();
	cmdContext.getUserId().toString();
}

// A request without a flowId parameter takes the value of fHeader instead.
if (flowId == null) {
	flowId = fHeader;
}

// look up the NLS strings
nls = (Hashtable)ResourceDirectory.lookup("ubfapprovals.flowAdminNLS", locale);	

// The stylesheet reference is chosen from the locale, between the static chunks around it.
out.write(_jspx_html_data[25]);
out.print( UIUtil.getCSSFile(locale) );
out.write(_jspx_html_data[26]);

  FlowStateDescriptionDataBean flowStateDesc = null;
  FlowTypeDescriptionDataBean flowTypeDescDB = null;
  String transDesc = null;
  FlowDataBean aFlow = null;
  // Fallback language id, tried for each description whose row is missing in the request's
  // language.
  String baseFlowLangId = "-1";

  // Each description starts as a single space, so a description that cannot be found prints as a
  // blank cell.
  String desc = " ";
  String ldesc = " ";
  String fdesc = " ";
  String flsdesc = " ";


  // The flow bean is keyed only by flowId; its getters below supply the flow type id and the flow
  // fields shown on the page.
  aFlow = new FlowDataBean();

  aFlow.setFlowId(flowId);



  FlowDescriptionDataBean flowDesc = new FlowDescriptionDataBean();

  // Looks up the flow's descriptions in the request language first. On ObjectNotFoundException it
  // retries with "-1", unless the request language already is "-1". If both rows are missing, both
  // fields become a blank. For example, language -2 with no row retries as -1; if -1 has a row,
  // that row's texts are shown.
  try {
  flowDesc.setFlowId(flowId);
  flowDesc.setLanguageId(fLanguageId);
  desc= ((FlowDescriptionAccessBean)flowDesc).getDescription();
  ldesc= ((FlowDescriptionAccessBean)flowDesc).getLongDescription();
  }  catch (ObjectNotFoundException snf) {
      if (!fLanguageId.equals(baseFlowLangId)) {
		try {
			flowDesc.setLanguageId(baseFlowLangId);
			desc= ((FlowDescriptionAccessBean)flowDesc).getDescription();
			ldesc= ((FlowDescriptionAccessBean)flowDesc).getLongDescription();
		}  catch (ObjectNotFoundException newSnf) {
			desc = " ";
			ldesc = " ";
		}
      } else {
		desc = " ";
      }
}

  // get the flow type and its description
  String fldId = ((FlowAccessBean)aFlow).getFlowTypeId();

  FlowTypeDataBean flowTypeDB = new FlowTypeDataBean();
  flowTypeDB.setFlowTypeId(fldId);

  flowTypeDescDB = new FlowTypeDescriptionDataBean();

  // Flow type descriptions use the same two-step language fallback as the flow description above.
  try {
  flowTypeDescDB.setFlowTypeId(fldId);
  flowTypeDescDB.setLanguageId(fLanguageId);
  fdesc= ((FlowTypeDescriptionAccessBean)flowTypeDescDB).getDescription();
  flsdesc= ((FlowTypeDescriptionAccessBean)flowTypeDescDB).getLongDescription();
  }  catch (ObjectNotFoundException snf) {
	if (!fLanguageId.equals(baseFlowLangId)) {
	      		try {
					flowTypeDescDB.setLanguageId(baseFlowLangId);
					fdesc= ((FlowTypeDescriptionAccessBean)flowTypeDescDB).getDescription();
					flsdesc= ((FlowTypeDescriptionAccessBean)flowTypeDescDB).getLongDescription();
				}  catch (ObjectNotFoundException newSnf) {
					fdesc = " ";
					flsdesc = " ";
				}
    } else {
		fdesc = " ";
    }
}

// The list bean needs the flow id set before DataBeanManager.activate fills it with the flow's
// state relations. The array length is both the printed total and the loop bound.
FlowStateRelListBean flowStateList = new FlowStateRelListBean();
flowStateList.setFlowId(flowId);
DataBeanManager.activate(flowStateList, request);
FlowStateRelDataBean[] flowStateRels = flowStateList.getFlowStateRels();
int numFlowStates = flowStateRels.length;

String flowStateId = null;
String flowStateName = null;
String flowStateEntryAction = null;
String flowStateExitAction = null;
String flowStateViewName = null;
;

TransitionListBean transList = new TransitionListBean();
// The transition list takes the flow id as a Long, so a non-numeric flowId throws
// NumberFormatException here, which is handled by the outer catch.
transList.setFlowId(Long.valueOf(flowId));
DataBeanManager.activate(transList, request);
TransitionDataBean[] transitions = transList.getTransitions();
int numTransitions = transitions.length;

String sourceStateId = null;
String targetStateId = null;
String priority = null;
String eventIdentifier = null;
String approval = null;
String actionInterface = null;
String accessControlGuard = null;
String businessLogicGuard = null;
String spawnFlowTypeId = null;
String spawnType = null;
String responseViewName = null;

out.write(_jspx_html_data[27]);
// Each label comes from the NLS table by key; a key missing from the table makes get return null,
// and calling toString on it throws.
out.print(  nls.get("flowAdminDetailsTitle").toString()  );
out.write(_jspx_html_data[28]);
out.print(  nls.get("flow").toString() );
out.write(_jspx_html_data[29]);
out.print(  nls.get("flowId").toString() );
out.write(_jspx_html_data[30]);
out.print(  flowId );
out.write(_jspx_html_data[31]);
out.print(  nls.get("description").toString() );
out.write(_jspx_html_data[32]);
out.print(  desc );
out.write(_jspx_html_data[33]);
out.print(  nls.get("longDescription").toString() );
out.write(_jspx_html_data[34]);
out.print(  ldesc );
out.write(_jspx_html_data[35]);
out.print(  nls.get("flowTypeId").toString() );
out.write(_jspx_html_data[36]);
// The flow type id is read from the flow bean again here rather than reusing fldId.
out.print(  ((FlowAccessBean)aFlow).getFlowTypeId() );
out.write(_jspx_html_data[37]);
out.print(  nls.get("compositeFlow").toString() );
out.write(_jspx_html_data[38]);
out.print(  ((FlowAccessBean)aFlow).getCompositeFlow() );
out.write(_jspx_html_data[39]);
out.print(  nls.get("attribute").toString() );
out.write(_jspx_html_data[40]);
out.print(  ((FlowAccessBean)aFlow).getAttribute() );
out.write(_jspx_html_data[41]);
out.print(  nls.get("identifier").toString() );
out.write(_jspx_html_data[42]);
out.print(  ((FlowAccessBean)aFlow).getIdentifier() );
out.write(_jspx_html_data[43]);
out.print(  nls.get("priority").toString() );
out.write(_jspx_html_data[44]);
out.print(  ((FlowAccessBean)aFlow).getPriority() );
out.write(_jspx_html_data[45]);
out.print(  nls.get("flowType").toString() );
out.write(_jspx_html_data[46]);
out.print(  nls.get("flowTypeId").toString() );
out.write(_jspx_html_data[47]);
out.print(  fldId );
out.write(_jspx_html_data[48]);
out.print(  nls.get("description").toString() );
out.write(_jspx_html_data[49]);
out.print(  fdesc );
out.write(_jspx_html_data[50]);
out.print(  nls.get("longDescription").toString() );
out.write(_jspx_html_data[51]);
out.print(  flsdesc );
out.write(_jspx_html_data[52]);
out.print(  nls.get("flowDomainId").toString() );
out.write(_jspx_html_data[53]);
// These flow type fields come from the bean keyed by fldId, and its getters supply the values
// printed.
out.print(  ((FlowTypeAccessBean)flowTypeDB).getFlowDomainId() );
out.write(_jspx_html_data[54]);
out.print(  nls.get("businessFlowBeanClass").toString() );
out.write(_jspx_html_data[55]);
out.print(  ((FlowTypeAccessBean)flowTypeDB).getBusinessFlowBeanClass() );
out.write(_jspx_html_data[56]);
out.print(  nls.get("viewName").toString() );
out.write(_jspx_html_data[57]);
out.print(  ((FlowTypeAccessBean)flowTypeDB).getViewName() );
out.write(_jspx_html_data[58]);
out.print(  nls.get("attribute").toString() );
out.write(_jspx_html_data[59]);
out.print(  ((FlowTypeAccessBean)flowTypeDB).getAttribute() );
out.write(_jspx_html_data[60]);
out.print(  nls.get("identifier").toString() );
out.write(_jspx_html_data[61]);
out.print(  ((FlowTypeAccessBean)flowTypeDB).getIdentifier() );
out.write(_jspx_html_data[62]);
out.print(  nls.get("priority").toString() );
out.write(_jspx_html_data[63]);
out.print(  ((FlowTypeAccessBean)flowTypeDB).getPriority() );
out.write(_jspx_html_data[64]);
out.print(  nls.get("flowStates").toString() );
out.write(_jspx_html_data[65]);
out.print(  nls.get("totalFlowStates").toString() );
out.write(_jspx_html_data[66]);
out.print(  numFlowStates );
out.write(_jspx_html_data[67]);

    // One block is written per flow state relation, in array order. The shared desc variable is
    // overwritten for each state; the flow's own description was already printed above.
    for (int i = 0; i < numFlowStates; i++) {
      FlowStateRelAccessBean fsr = flowStateRels[i];
      flowStateId = fsr.getStateId();
      flowStateName = fsr.getStateName();
      flowStateEntryAction = fsr.getEntryActionInterface();
      flowStateExitAction = fsr.getExitActionInterface();
      flowStateViewName = fsr.getViewName();

      // A fresh description bean for each state keeps one state's key and language from being
      // reused by the next lookup.
      flowStateDesc = new FlowStateDescriptionDataBean();

  // Only the short description is fetched for states, with the same fallback to language "-1" as
  // the flow description.
  try {

  flowStateDesc.setFlowStateId(flowStateId);
  flowStateDesc.setLanguageId(fLanguageId);
  desc= ((FlowStateDescriptionAccessBean)flowStateDesc).getDescription();

  }  catch (ObjectNotFoundException snf) {
	if (!fLanguageId.equals(baseFlowLangId)) {
      		try {
				flowStateDesc.setLanguageId(baseFlowLangId);
				desc= ((FlowStateDescriptionAccessBean)flowStateDesc).getDescription();
			}  catch (ObjectNotFoundException newSnf) {
				// no description in either language, show a blank
				desc = " ";
			}
	} else {
		desc = " ";
	}
	
    }

out.write(_jspx_html_data[68]);
out.print(  nls.get("flowState").toString() );
out.write(_jspx_html_data[69]);
// Numbers the states from 1: the element at index 0 is shown as state 1.
out.print(  i + 1 );
out.write(_jspx_html_data[70]);
out.print(  nls.get("flowStateId").toString() );
out.write(_jspx_html_data[71]);
out.print(  flowStateId );
out.write(_jspx_html_data[72]);
out.print(  nls.get("stateName").toString() );
out.write(_jspx_html_data[73]);
out.print(  flowStateName );
out.write(_jspx_html_data[74]);
out.print(  nls.get("description").toString() );
out.write(_jspx_html_data[75]);
out.print(  desc );
out.write(_jspx_html_data[76]);
out.print(  nls.get("entryActionInterface").toString() );
out.write(_jspx_html_data[77]);
out.print(  flowStateEntryAction );
out.write(_jspx_html_data[78]);
out.print(  nls.get("exitActionInterface").toString() );
out.write(_jspx_html_data[79]);
out.print(  flowStateExitAction );
out.write(_jspx_html_data[80]);
out.print(  nls.get("viewName").toString() );
out.write(_jspx_html_data[81]);
out.print(  flowStateViewName );
out.write(_jspx_html_data[82]);
  
   }

out.write(_jspx_html_data[83]);
out.print(  nls.get("flowTransitions").toString() );
out.write(_jspx_html_data[84]);
out.print(  nls.get("totalFlowTransitions").toString() );
out.write(_jspx_html_data[85]);
out.print(  numTransitions );
out.write(_jspx_html_data[86]);

// One block is written per transition in the order returned by the list bean; every field shown is
// read from the transition before its description lookup.
for (int i = 0; i < numTransitions; i++) {
   TransitionAccessBean trans = transitions[i];
   String transId = trans.getId();

   sourceStateId = trans.getSourceStateId();
   targetStateId = trans.getTargetStateId();
   priority =  trans.getPriority();
   eventIdentifier = trans.getEventIdentifier();
   approval = trans.getApproval();
   actionInterface = trans.getActionInterface();
   accessControlGuard = trans.getAccessControlGuard();
   businessLogicGuard = trans.getBusinessLogicGuard();
   spawnFlowTypeId = trans.getSpawnFlowTypeId();
   spawnType = trans.getSpawnType();
   responseViewName = trans.getResponseViewName();

   // A new description bean for each transition, keyed by the transition id read just above.
   TransitionDescriptionDataBean transitionDescBean = new TransitionDescriptionDataBean();
   try {
	transitionDescBean.setTransitionId(transId);
  transitionDescBean.setLanguageId(fLanguageId);
  // The transition description uses the same fallback: request language first, then "-1", then a
  // blank.
  transDesc= ((TransitionDescriptionAccessBean)transitionDescBean).getTransitionDescription();	
   } catch (ObjectNotFoundException snf) {
      if (!fLanguageId.equals(baseFlowLangId)) {
		try {
			transitionDescBean.setLanguageId(baseFlowLangId);
			transDesc= ((TransitionDescriptionAccessBean)transitionDescBean).getTransitionDescription();	
		}  catch (ObjectNotFoundException newSnf) {
			// no description in either language, show a blank
			transDesc = " ";
		}
    } else {
	transDesc = " ";
		}
		

}

out.write(_jspx_html_data[87]);
out.print(  nls.get("flowTransition").toString() );
out.write(_jspx_html_data[88]);
// Numbers the transitions from 1, in the same way as the states.
out.print(  i + 1 );
out.write(_jspx_html_data[89]);
out.print(  nls.get("flowTransitionId").toString() );
out.write(_jspx_html_data[90]);
out.print(  transId );
out.write(_jspx_html_data[91]);
out.print(  nls.get("description").toString() );
out.write(_jspx_html_data[92]);
out.print(  transDesc );
out.write(_jspx_html_data[93]);
out.print(  nls.get("sourceStateId").toString() );
out.write(_jspx_html_data[94]);
out.print(  sourceStateId );
out.write(_jspx_html_data[95]);
out.print(  nls.get("targetStateId").toString() );
out.write(_jspx_html_data[96]);
out.print(  targetStateId );
out.write(_jspx_html_data[97]);
out.print(  nls.get("priority").toString() );
out.write(_jspx_html_data[98]);
out.print(  priority );
out.write(_jspx_html_data[99]);
out.print(  nls.get("eventIdentifier").toString() );
out.write(_jspx_html_data[100]);
out.print(  eventIdentifier );
out.write(_jspx_html_data[101]);
out.print(  nls.get("approval").toString() );
out.write(_jspx_html_data[102]);
out.print(  approval );
out.write(_jspx_html_data[103]);
out.print(  nls.get("actionInterface").toString() );
out.write(_jspx_html_data[104]);
out.print(  actionInterface );
out.write(_jspx_html_data[105]);
out.print(  nls.get("accessControlGuard").toString() );
out.write(_jspx_html_data[106]);
out.print(  accessControlGuard );
out.write(_jspx_html_data[107]);
out.print(  nls.get("businessLogicGuard").toString() );
out.write(_jspx_html_data[108]);
out.print(  businessLogicGuard );
out.write(_jspx_html_data[109]);
out.print(  nls.get("spawnFlowTypeId").toString() );
out.write(_jspx_html_data[110]);
out.print(  spawnFlowTypeId );
out.write(_jspx_html_data[111]);
out.print(  nls.get("spawnType").toString() );
out.write(_jspx_html_data[112]);
out.print(  spawnType );
out.write(_jspx_html_data[113]);
out.print(  nls.get("viewName").toString() );
out.write(_jspx_html_data[114]);
out.print(  responseViewName );
out.write(_jspx_html_data[115]);
}

// Final static chunk that closes the page.
out.write(_jspx_html_data[116]);
    }
    catch( Exception _ex ) {
      // On failure, output still sitting in the buffer is discarded so that a half-built page is
      // not sent. The exception then goes to the page context's error handling, or is wrapped in a
      // ServletException if the page context was never created.
      if( out != null && out.getBufferSize() != 0 )
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(_ex);
      pageContext.handlePageException( _ex );
    } catch( Throwable _t ) {
      if( out != null && out.getBufferSize() != 0 )
        out.clearBuffer();
      if (pageContext == null) throw new ServletException(_t);
      // Non-Exception throwables are passed on as a new Exception that carries only their message.
      pageContext.handlePageException(new Exception(_t.getMessage()));
    } finally {
      // Always flushes what is left in the buffer and gives the page context back to the factory,
      // including after an error.
      if( out != null )
        out.flush();
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }

    return;
  }

  // reads the repeat tag setting from the servlet init parameters once
  private void setBooleanIgnoreException() {
    // The parameter is read once per class; the flag is set before reading, so even a missing
    // parameter is not looked up again.
    if (checkedAttributeIgnoreException) {
      return;
    }
    checkedAttributeIgnoreException = true;
    String ignore = getServletConfig().getInitParameter("jsp.repeatTag.ignoreException");
    // Only the text "true", in any letter case, turns throwException off; an absent parameter or
    // any other value leaves it true.
    if (ignore != null && ignore.toLowerCase().equals("true")) {
      throwException = false;
    }
  }
}
